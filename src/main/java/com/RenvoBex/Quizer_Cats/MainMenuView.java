/*
 * Draws the quiz app's main view: a cropped wallpaper as background, the current page of a
 * MainScreen, and corner icons for exit or back and for sound. The constructor sets up static
 * paints shared with CatOptionView and crops the background. init then builds the menu screen,
 * creates quizGame and loads the icon bitmaps, so it must run before onTouch or drawMenu. Each
 * frame drawMenu ticks the activity, advances and draws quizGame, then draws the icons over it.
 * Button ids reach onMenuAction, which switches modes or slides quizGame to another page, and
 * release recycles the bitmaps that init loaded.
 */
package com.RenvoBex.Quizer_Cats;

import AndroView.AV_View2D;

import graphics.ImageLoader;
import graphics.ShadowPaint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Display;

import engine.MathUtil;

import widget.ImageButton;
import widget.TextButton;

import util.RandomUtil;

import com.RenvoBex.Quizer_Cats.quiz.CatOptionView;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;
import com.RenvoBex.Quizer_Cats.screen.MainScreen;
import com.RenvoBex.Quizer_Cats.screen.page.CarsPage;
import com.RenvoBex.Quizer_Cats.screen.page.CountriesPage;
import com.RenvoBex.Quizer_Cats.screen.page.DogsPage;
import com.RenvoBex.Quizer_Cats.screen.page.FlagsPage;
import com.RenvoBex.Quizer_Cats.screen.page.ImagePage;
import com.RenvoBex.Quizer_Cats.screen.page.InfoPage;
import com.RenvoBex.Quizer_Cats.screen.page.MoreAppsPage;
import com.RenvoBex.Quizer_Cats.screen.page.ScorePage;
import com.RenvoBex.Quizer_Cats.screen.page.SpellsPage;

public final class MainMenuView extends AV_View2D {

	private Bitmap backgroundBitmap;
	private Bitmap backBitmap;
	private Bitmap exitBitmap;
	private Bitmap soundOnBitmap;
	private Bitmap soundOffBitmap;

	private int soundX;
	private int soundY;
	private int exitX;
	private int exitY;

	public MainScreen quizGame;

	/**
	 * Static so GameScreen.getNext can return it from any page; each call to init replaces it with
	 * a new screen.
	 */
	public static GameScreen menuScreen;

	private TextButton challengeItem;

	private A_Quizer activity;

	/**
	 * These paints are static, so every MainMenuView constructor resets the same objects, and
	 * CatOptionView keeps references to three of them.
	 */
	public static ShadowPaint titlePaint;

	/** the paint used by buttons text */
	public static ShadowPaint buttonTextPaint;

	/** the paint used by buttons background */
	public static ShadowPaint buttonPaint;

	/** the paint used by selected items */
	public static ShadowPaint highlightPaint;

	/** the paint used by page bitmaps */
	public static ShadowPaint bitmapPaint = new ShadowPaint(3, (byte) 0);

	static {
		titlePaint = new ShadowPaint(3, (byte) 0);

		buttonTextPaint = new ShadowPaint(3, (byte) 0);

		buttonPaint = new ShadowPaint(3, (byte) 0);

		highlightPaint = new ShadowPaint(3, (byte) 0);
	}

	public MainMenuView(A_Quizer ctx) {
		super(ctx);

		this.activity = ctx;
		this.setFocusable(true);

		// debugPaint, inherited from AV_View2D, is the paint passed for every bitmap that drawMenu
		// draws.
		debugPaint.setARGB(255, 255, 255, 255);
		debugPaint.setTextSize(18);
		debugPaint.setFakeBoldText(true);
		debugPaint.setAntiAlias(true);

		titlePaint.setARGB(255, 0, 0, 0);
		titlePaint.setTextSize(28);
		titlePaint.setFakeBoldText(true);
		titlePaint.setAntiAlias(true);

		buttonTextPaint.setARGB(255, 0, 0, 0);
		buttonTextPaint.setTextSize(23);
		buttonTextPaint.setFakeBoldText(true);
		buttonTextPaint.setAntiAlias(true);

		buttonPaint.setARGB(255, 225, 225, 225);

		highlightPaint.setARGB(255, 225, 225, 225);

		// CatOptionView gets the same objects rather than copies, so later changes to these paints
		// also show in its options.
		CatOptionView.selectedPaint = highlightPaint;
		CatOptionView.defaultPaint = buttonTextPaint;
		CatOptionView.backgroundPaint = buttonPaint;

		// Prepare a wallpaper
		Display d = ctx.getWindowManager().getDefaultDisplay();

		Bitmap wallpaper = ((BitmapDrawable) ctx.getWallpaper()).getBitmap();
		// Example: a 480x800 display gives size 800, so a 1024x960 wallpaper is cut to its
		// top-left 800x800, while a 600x400 wallpaper is kept whole.
		int size = d.getWidth() > d.getHeight() ? d.getWidth() : d.getHeight();

		// Crop each side of the wallpaper to the longer display side
		backgroundBitmap = Bitmap.createBitmap(wallpaper, 0, 0,
				wallpaper.getWidth() < size ? wallpaper.getWidth() : size,
				wallpaper.getHeight() < size ? wallpaper.getHeight() : size);
	}

	public final void init(Context ctx) {
		menuScreen = new GameScreen(this);
		CatOptionView.loadResources(activity);
		quizGame = new MainScreen(activity);

		// Id -1 makes this title inert, since onMenuAction returns at once for -1; the ids below
		// match its cases: 2 Learn, 3 Challenge, 1 Info, 5 More apps, 9999 Exit.
		menuScreen.add(new ImageButton(-1, "Menu", titlePaint, 250,
				(byte) 0, 3),
				85, 140);

		menuScreen.add(new TextButton(2, "Learn", 250,
				highlightPaint, buttonTextPaint, buttonPaint),
				85, 230);

		// Kept in a field so slideToMenu and onExitPressed can refresh the best score shown in
		// its label.
		challengeItem = new TextButton(3, "Challenge - "
				+ quizGame.session.getBestScore() + "pt.", 250,
				highlightPaint, buttonTextPaint, buttonPaint);
		menuScreen.add(challengeItem, 85, 300);

		menuScreen.add(new TextButton(1, "Info", 250,
				highlightPaint, buttonTextPaint, buttonPaint),
				85, 370);

		menuScreen.add(new TextButton(5, "More apps", 250,
				highlightPaint, buttonTextPaint, buttonPaint),
				85, 440);

		menuScreen.add(new TextButton(9999, "Exit", 250,
				highlightPaint, buttonTextPaint, buttonPaint),
				85, 510);

		float buttonScale = MathUtil.scaleFactor(1.0f, 3);

		MathUtil.setScale(buttonScale, buttonScale);

		// Load images
		ImageLoader imgLoader = ImageLoader.getInstance();

		backBitmap = imgLoader.load(ctx, R.drawable.back);
		exitBitmap = imgLoader.load(ctx, R.drawable.exit);

		soundOnBitmap = imgLoader.load(ctx, R.drawable.sound_on);
		soundOffBitmap = imgLoader.load(ctx, R.drawable.sound_off);

		// Positions
		soundX = 0;
		// The sound icon sits in the bottom-left corner and the exit or back icon in the
		// bottom-right; both exit coordinates use backBitmap's size, and drawMenu also uses them
		// to place exitBitmap.
		soundY = A_Quizer.getScreenHeight() - soundOnBitmap.getHeight();
		exitX = A_Quizer.getScreenWidth() - backBitmap.getWidth();
		exitY = A_Quizer.getScreenHeight() - backBitmap.getHeight();
	}

	@Override
	public final boolean onTouch(int pointer, byte action, int x, int y) {
		// Only pointer 0 is handled; every other pointer is reported as not consumed.
		if (pointer != 0) {
			return false;
		}

		if (!activity.isReady()) {
			return false;
		}

		// Only a release (action 1) while the tracker still has pointer 0 down is hit-tested. Each
		// icon area is a triangle in its corner, with its top raised by the ad height: with soundY
		// 700 and ad height 50 the top is 650, so a touch at (30, 700) toggles mute because 30 <
		// 700 - 650, while (60, 700) does not and goes on to quizGame.
		if (action == 1 && touchTracker.isPointerDown(0)) {
			// AudioOnOff is pressed
			if (y > soundY - activity.adView.getAdHeight() && x < y
					- (soundY - activity.adView.getAdHeight())) {
				activity.dialogHelper.setMuted(!activity.dialogHelper.isMuted());
				return true;
			}

			// Exit button is pressed
			if (y > exitY - activity.adView.getAdHeight() && x > getWidth()
					- (y - (exitY - activity.adView.getAdHeight()))) {
				onExitPressed();
				return true;
			}
		}

		// Any touch not consumed above, including a release outside both triangles, is passed on
		// to quizGame.
		return quizGame.onTouch(pointer, action, x, y);
	}

	@Override
	protected final void drawMenu(AV_View2D g) {
		if (activity.isReady()) {
			activity.tick();

			activity.adContainer.refresh();

			// The background is drawn first so that quizGame's page and the corner icons land over
			// it.
			g.drawBitmap(backgroundBitmap, 0, 0, debugPaint, 100);

			g.flush();

			quizGame.update(activity.frameTime);

			quizGame.draw(g);

			int exitDrawX = exitX;
			int exitDrawY = exitY;

			// When quizGame's state is not 0, the icons move by a quarter of their size: the exit
			// icon right and down, the sound icon left and down. Example: a 64x64 exit bitmap
			// moves 16 pixels each way.
			if (quizGame.getState() != 0) {
				exitDrawX += exitBitmap.getWidth() >> 2;
				exitDrawY += exitBitmap.getHeight() >> 2;
			}

			// The exit icon shows on the menu screen and the back icon elsewhere, matching what
			// onExitPressed does in each case.
			if (quizGame.isCurrent(menuScreen)) {
				// Exit button
				g.drawBitmap(exitBitmap, exitDrawX, exitDrawY, debugPaint, 100);
			} else {
				// Back button
				g.drawBitmap(backBitmap, exitDrawX, exitDrawY, debugPaint, 100);
			}

			int soundDrawX = soundX;
			int soundDrawY = soundY;

			if (quizGame.getState() != 0) {
				soundDrawX -= soundOnBitmap.getWidth() >> 2;
				soundDrawY += soundOnBitmap.getHeight() >> 2;
			}

			if (activity.dialogHelper.isMuted()) {
				g.drawBitmap(soundOffBitmap, soundDrawX,
						soundDrawY, debugPaint, 100);
			} else {
				g.drawBitmap(soundOnBitmap, soundDrawX,
						soundDrawY, debugPaint, 100);
			}
		} else {
			// Until the activity is ready, only the background is drawn; quizGame is neither
			// updated nor drawn.
			g.drawBitmap(backgroundBitmap, 0, 0, debugPaint, 100);

			g.flush();
		}
	}

	/**
	 * Handles menu button pressed events.
	 * 
	 * @param button
	 *            id of the pressed button, -1 for none
	 */
	@Override
	public final void onMenuAction(int button) {
		// For -1 this returns before pressedItem is cleared at the end.
		if (button == -1) {
			return;
		}

		switch (button) {
			// Learn
			case 2 :
				// The mode is selected before nextQuestion, which counts the question and chooses
				// it by mode; -1 means no question index is skipped. The slide offset is
				// nextInt(200) minus 50, then scaled, and the other page slides below use the same
				// expression.
				quizGame.selectMode(1);
				quizGame.slideTo(
						quizGame.session.nextQuestion(-1),
						0, (int) MathUtil.scale(
								RandomUtil.nextInt(200) - 50, 3));
				break;
			// Challenge
			case 3 :
				quizGame.selectMode(2);
				quizGame.slideTo(
						quizGame.session.nextQuestion(-1),
						0, (int) MathUtil.scale(
								RandomUtil.nextInt(200) - 50, 3));
				break;
			// Info
			case 1 :
				// getLastSeenQuestion() + 1 equals the number of unlocked questions, for example
				// 45 after five days.
				quizGame.slideTo(new InfoPage(this,
						quizGame.session.getLastSeenQuestion() + 1), 0,
						(int) MathUtil.scale(
								RandomUtil.nextInt(200) - 50, 3));
				break;
			// Challenge score
			case 60 :
				// Each correct answer is worth 3 points and each wrong one costs 1, so 10 correct
				// and 4 wrong give 26. The best score and the ScorePage are built from the
				// counters before selectMode(0) is called.
				int totalScore = 3 * quizGame.session.getCorrect()
						- quizGame.session.getWrong();
				quizGame.session.recordBest(totalScore);
				quizGame.slideTo(new ScorePage(this,
						quizGame.session.getQuestionCount(),
						quizGame.session.getCorrect(), quizGame.session.getWrong(),
						totalScore));
				quizGame.selectMode(0);
				break;
			case 9999 :
				activity.finish();
				break;
			case 5 :
				quizGame.slideTo(new MoreAppsPage(this), 0, (int) MathUtil.scale(
						RandomUtil.nextInt(200) - 50, 3));
				break;
			case 9 :
				quizGame.slideTo(new ImagePage(this, R.drawable.icon,
						"QuizTutor : Cats",
						"market://details?id=com.example.Quizer_Cats"), 0,
						(int) MathUtil.scale(RandomUtil.nextInt(200)
								- 50, 3));
				break;
			case 10 :
				quizGame.slideTo(new DogsPage(this), 0, (int) MathUtil.scale(
						RandomUtil.nextInt(200) - 50, 3));
				break;
			case 12 :
				quizGame.slideTo(new ImagePage(this, R.drawable.more_dogsi,
						"QuizTutor : Dogs",
						"market://details?id=com.example.Quizer_Dogs"), 0,
						(int) MathUtil.scale(RandomUtil.nextInt(200) - 50, 3));
				break;
			case 11 :
				try {
					// Opens the store link through whatever app handles ACTION_VIEW; if none can,
					// startActivity throws and the message is only logged, so the view stays as it
					// is. Cases 14, 17, 20 and 23 follow the same pattern.
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.example.Quizer_Dogs")));
				}
				catch (Exception e) {
					activity.log("We are sorry !, There is a problem with AndroMarket App");
				}
				break;
			case 13 :
				quizGame.slideTo(new SpellsPage(this), 0, (int) MathUtil.scale(
						RandomUtil.nextInt(200) - 50, 3));
				break;
			case 15 :
				quizGame.slideTo(new ImagePage(this,
						R.drawable.more_hogwardi, "HogwardSpells",
						"market://details?id=com.example.Quizer_Spells"), 0,
						(int) MathUtil.scale(RandomUtil.nextInt(200)
								- 50, 3));
				break;
			case 14 :
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.example.Quizer_Spells")));
				}
				catch (Exception e) {
					activity.log("We are sorry !, There is a problem with AndroMarket App");
				}
				break;
			case 16 :
				quizGame.slideTo(new CarsPage(this), 0, (int) MathUtil.scale(
						RandomUtil.nextInt(200) - 50, 3));
				break;
			case 18 :
				quizGame.slideTo(new ImagePage(this, R.drawable.more_carsi,
						"World Cars",
						"market://details?id=net.example.QaL_Cars"), 0,
						(int) MathUtil.scale(RandomUtil.nextInt(200)
								- 50, 3));
				break;
			case 17 :
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=net.example.QaL_Cars")));
				}
				catch (Exception e) {
					activity.log("We are sorry !, There is a problem with AndroMarket App");
				}
				break;
			case 19 :
				quizGame.slideTo(new CountriesPage(this), 0, (int) MathUtil
						.scale(RandomUtil.nextInt(200) - 50, 3));
				break;
			case 21 :
				quizGame.slideTo(new ImagePage(this, R.drawable.more_countri,
						"World Countries",
						"market://details?id=org.example.QaL_Countries"), 0,
						(int) MathUtil.scale(RandomUtil.nextInt(200)
								- 50, 3));
				break;
			case 20 :
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=org.example.QaL_Countries")));
				}
				catch (Exception e) {
					activity.log("We are sorry !, There is a problem with AndroMarket App");
				}
				break;
			case 22 :
				quizGame.slideTo(new FlagsPage(this), 0, (int) MathUtil.scale(
						RandomUtil.nextInt(200) - 50, 3));
				break;
			case 24 :
				quizGame.slideTo(new ImagePage(this, R.drawable.more_flagsi,
						"World Flags",
						"market://details?id=net.example.QaL_Flags"), 0,
						(int) MathUtil.scale(RandomUtil.nextInt(200)
								- 50, 3));
				break;
			case 23 :
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=net.example.QaL_Flags")));
				}
				catch (Exception e) {
					activity.log("We are sorry !, There is a problem with AndroMarket App");
				}
				break;
			// Buttons handled by the current page
			case 50 :
			case 51 :
			case 52 :
			case 53 :
			case 54 :
			case 55 :
			case 56 :
			case 57 :
			case 58 :
			case 59 :
				// Ids 50 to 59 are forwarded unchanged to quizGame.onKey; id 60 is taken by the
				// score case above.
				quizGame.onKey(button);
				break;
			default :
				break;
		}

		// Reached for every id except -1, including unknown ids that fall to the default case.
		pressedItem = null;
	}

	/**
	 * The label is updated before sliding, so the menu shows any best score just recorded by case
	 * 60; x is passed on as the slide offset.
	 */
	public final void slideToMenu(int x) {
		challengeItem.setText("Challenge - " + quizGame.session.getBestScore()
				+ "pt.");

		quizGame.slideTo(menuScreen, 0, x);
	}

	public final void onExitPressed() {
		// Does nothing unless quizGame's state is 0, the same state in which drawMenu draws the
		// corner icons unshifted.
		if (quizGame.getState() == 0) {
			if (quizGame.isCurrent(menuScreen)) {
				// Exit application
				onMenuAction(9999);
			} else {
				// Go to main menu
				quizGame.selectMode(0);
				// This is the same label refresh as in slideToMenu, but this path also resets the
				// mode and slides with no offset argument.
				challengeItem.setText("Challenge - "
						+ quizGame.session.getBestScore() + "pt.");
				quizGame.slideTo(menuScreen);
			}
		}
	}

	/**
	 * The four icon bitmaps from init are recycled here, so init must run again before drawMenu
	 * uses them.
	 */
	public final void release() {
		CatOptionView.releaseResources(activity);
		quizGame.recycleBitmaps();

		backBitmap.recycle();
		exitBitmap.recycle();
		soundOnBitmap.recycle();
		soundOffBitmap.recycle();
	}

}
