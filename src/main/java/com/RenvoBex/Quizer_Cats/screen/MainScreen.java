package com.RenvoBex.Quizer_Cats.screen;

import AndroView.AV_View2D;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;

import graphics.ImageLoader;
import graphics.ShadowPaint;

import engine.DEBUG;
import engine.MathUtil;

import com.RenvoBex.Quizer_Cats.A_Quizer;
import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.R;
import com.RenvoBex.Quizer_Cats.quiz.CatQuestionView;

import res.font.FontLoader;

import widget.ImageButton;

import math.Offset;
import util.RandomUtil;

/**
 * Handles animations and switching between the pages shown on the board.
 */
public final class MainScreen {

	/**
	 * State values: 0 runs normally, 1 plays the one second slide, 2 waits out the delay before a
	 * slide starts.
	 */
	private static final int state_run = 0;

	private static final int state_anim_wait = 2;

	private static final int state_anim_run = 1;

	/**
	 * Card top offset in unscaled units while the card is open. It is passed through
	 * MathUtil.scaleY before drawing.
	 */
	private static int openY = 70;

	/**
	 * Card top offset once closed. The slide animation always draws at this offset.
	 */
	private static int closedY = 76;

	// STATE
	private int state = state_run;

	/** Current quiz session. */
	public QuizSession session;

	/** Time since current state starts */
	private float elapsed = 0;

	/** The bitmap of board on which cards are. */
	private Bitmap boardBitmap = null;

	private Bitmap cardBitmap = null;

	private Bitmap shadowBitmap = null;

	private Bitmap nextBitmap = null;

	private int cardY;

	private int cardBaseY;

	private int cardX;

	private boolean cardOpen = false;

	private int marginX;

	private Paint paint = new Paint();

	private A_Quizer activity;

	private Offset slide = new Offset();

	private GameScreen nextPage;

	private GameScreen currentPage;

	// transition
	private float delay;

	private boolean keyDown;

	private boolean visible = true;

	// timer display:
	private ShadowPaint textPaint;

	private ImageButton timerLabel;

	private float timer;

	private int pendingOffset = 0;

	private boolean swipePending = false;

	private int slideX;

	private int slideY;

	public MainScreen(A_Quizer activity) {
		ImageLoader il = ImageLoader.getInstance();
		this.activity = activity;
		nextPage = null;
		// -------------------------------------
		boardBitmap = il.load(activity, R.drawable.tablica,
				3);
		cardBitmap = il.load(activity, R.drawable.kartka,
				3);
		shadowBitmap = il.load(activity, R.drawable.cien,
				3);
		nextBitmap = il.load(activity, R.drawable.next,
				3);
		// center the board on screen
		cardX = (A_Quizer.getScreenWidth() - boardBitmap
				.getWidth()) >> 1;
		// Half the free space centres the board. For example, an 800 high screen and a 700 high
		// board give 50. A board taller than the screen gives a negative top.
		cardY = (A_Quizer.getScreenHeight() - boardBitmap
				.getHeight()) >> 1;
		marginX = (int) MathUtil.scaleX(30,
				3);
		cardOpen = true;

		// -------------------------------------
		// init gameController

		session = new QuizSession(activity);

		// -------------------------------------
		// timer label:
		textPaint = new ShadowPaint(3, (byte) 0);
		textPaint.setTypeface(FontLoader.load(activity, "HelveticaNeueBold.ttf"));
		textPaint.setTextSize(24);
		timerLabel = new ImageButton(
				-1, "", textPaint,
				250,
				(byte) 0,
				3);

		// Label position is relative to the board origin, because draw translates to the board
		// before drawing it.
		timerLabel.setPosition(
				// move right
				marginX + (int) MathUtil.scaleX(85, 3),
				// move down
				(int) MathUtil.scaleY(38, 3));

		// -------------------------------------
		// pick the first page for the activity's mode
		switch (activity.getMode()) {
		// selectMode uses session and timerLabel, so this switch must stay after both are created.
		// Mode 1 resumes an unfinished question before taking a new one.
		case 1:
			selectMode(1);
			// go to next question if not finished
			if (session.hasNewQuestion())
				currentPage = session
						.getQuestion(session.getLastSeenQuestion());
			else
				currentPage = session
						.getQuestion(session
								.getLastLearn());
			break;
		// Mode 2 opens on the shared menu screen. Any other mode leaves currentPage null, and
		// update and draw call it unchecked.
		case 2:
			currentPage = MainMenuView.menuScreen;
			break;
		}
	}

	/**
	 * Set a new state to current, and time counter to zero.
	 */
	private void setState(int state) {
		this.state = state;
		// Each state measures time from its own start, so delay and the one second slide both
		// count from zero.
		elapsed = 0;
		switch (this.state) {
		case state_anim_run: {
			// Offsets start at zero so the first animated frame draws the card in place.
			slideX = 0;
			slideY = 0;
		}
			break;
		}
	}

	/**
	 * Check if done animating from last question. Hold all input.
	 */
	private boolean isReady() {
		if (state != state_run)
			return false;
		// check if current is active or in transition:
		return currentPage.isActive();
	}

	/**
	 * 
	 * @return state_run = run, state_anim_wait = waiting before the animation
	 *         starts, state_anim_run = animating from one screen to another
	 */
	public final int getState() {
		return state;
	}

	/**
	 * This gets called every frame, and allows to move things in time, not
	 * speed.
	 */
	public final void update(float delta) {
		// A swipe is acted on only once no animation runs and the page is active. It then either
		// opens the menu or slides, with pendingOffset as the sideways offset.
		if (swipePending) {
			if (this.isReady()) {
				swipePending = false;
				GameScreen next = currentPage
						.getNext();
				if (next == MainMenuView.menuScreen) {
					activity.gameLayout
							.slideToMenu(pendingOffset);
				} else
					slideTo(next, 0,
							pendingOffset);
			}
		}

		// The current page advances every frame, including during waits and slides.
		currentPage.update(delta);

		switch (state) {
		case state_run: {
			switch (session.getMode()) {
			case 2: {
				// Countdown runs only in mode 2 and only while no slide is playing.
				timer -= delta;
				if (timer < 0) {
					timer = 0;
					activity.gameLayout.onMenuAction(60);
				} else {
					// Seconds are truncated, so 9.7 shows "0:09" and 42.3 shows "0:42". The format
					// assumes under 60 seconds, and selectMode starts at 59.
					int seconds = (int) timer;
					String text = (seconds > 9) ? "0:" + seconds
							: "0:0" + seconds;
					timerLabel.setText(text
							.toCharArray());
				}
			}
				break;
			}
		}
			break;
		case state_anim_wait: {
			elapsed += delta;
			if (elapsed > delay) {
				setState(state_anim_run);
			}
		}
			break;
		case state_anim_run: {
			elapsed += delta;
			// The slide lasts one second and moves linearly. At elapsed 0.5 with slide.y 800, the
			// card is 400 down.
			if (elapsed > 1.0f) {
				setState(state_run);
				// fit data from next to current
				currentPage = nextPage;
				nextPage = null;
				keyDown = false;
				DEBUG.log(3, this, "Anim end");
			} else {
				slideX = (int) (elapsed * slide.x);
				slideY = (int) (elapsed * slide.y);
			}
		}
			break;
		}
	}

	public final void selectMode(int mode) {
		// fill with default values:

		switch (mode) {
		case 1:
			// Mode 1 is untimed.
			timer = 0;
			break;
		case 2:
			// Mode 2 counts down from 59 seconds. The label is preset so the first frame already
			// shows the full time.
			timer = 59;
			timerLabel.setText("0:59".toCharArray());
			break;
		}

		session.setMode(mode);
	}

	/**
	 * Draw current page.
	 */
	public final void draw(
			AV_View2D canvas) {

		// show input ?
		if (currentPage != null
				&& currentPage instanceof CatQuestionView
				&& (nextPage == null || nextPage instanceof CatQuestionView)) {
			// The flag limits setVisibility and invalidate to actual changes. It starts true, so
			// the first non-question page hides the input view. Input stays shown while one
			// question slides to another.
			if (visible == false) {
				activity.adContainer.getInputView()
						.setVisibility(
								View.VISIBLE);
				activity.topView.invalidate();
				visible = true;
			}
		} else {
			if (visible == true) {
				activity.adContainer.getInputView()
						.setVisibility(View.GONE);
				activity.topView.invalidate();
				visible = false;
			}
		}

		// onTouch subtracts this same base, so touches map with the offset the frame was drawn at.
		cardBaseY = cardY;

		// 0. move canvas
		canvas.translate(cardX, cardBaseY);
		// 1. draw BOARD
		canvas.drawBitmap(boardBitmap, 0, 0, paint, 100);
		switch (session.getMode()) {
		case 2:
			// draw time:
			this.textPaint.setARGB(0xff, 0xef, 0xb7, 0x8e);
			// A lighter copy is drawn one pixel lower first, so the dark text drawn after it sits
			// on top with an edge below.
			timerLabel.draw(canvas, timerLabel.getX(),
					timerLabel.getY() + 1, (byte) 0, 100);
			// normal
			this.textPaint.setARGB(0xff, 0x35, 0x1d, 0x0a);
			timerLabel.draw(canvas, timerLabel.getX(),
					timerLabel.getY(), (byte) 0, 100);
			break;
		}
		// 3. move to center
		canvas.translate(marginX, 0.0f);
		// draw current screen
		int cardTop;
		switch (state) {
		case state_anim_wait: {
			// card stays in place until the animation starts
			cardTop = (int) MathUtil
					.scaleY(
							(cardOpen == true ? openY
									: closedY),
							3);
			canvas.drawBitmap(cardBitmap, 0, cardTop, paint, 100);
			currentPage.draw(canvas);

		}
			break;
		case state_run: {
			// 2. draw card
			cardTop = (int) MathUtil
					.scaleY(
							(cardOpen == true ? openY
									: closedY),
							3);
			canvas.drawBitmap(cardBitmap, 0, cardTop, paint, 100);

			// next ?
			if (isReady()) {
				// Arrow sits in the card's bottom-right corner, inset 5 px. For example, a 300
				// wide card and a 40 wide arrow give x 255.
				canvas.drawBitmap(nextBitmap,
						cardBitmap.getWidth()
								- nextBitmap
										.getWidth()
								- 5,
						cardBitmap.getHeight()
								+ cardTop
								- nextBitmap
										.getHeight()
								- 5, paint,
						100);
			}
			// draw page on card
			currentPage.draw(canvas);

		}
			break;
		// The incoming page is drawn first and unmoved. The outgoing card, its shadow and its page
		// are drawn over it, shifted by the slide offset. The shift is undone before the common
		// revert.
		case state_anim_run: {
			// move and draw animation
			cardTop = (int) MathUtil.scaleY(closedY,
					3);
			canvas.drawBitmap(cardBitmap, 0, cardTop, paint, 100);
			nextPage.draw(canvas);
			canvas.translate(slideX, slideY);
			canvas.drawBitmap(cardBitmap, 0, cardTop, paint, 100);
			canvas.drawBitmap(shadowBitmap, 0, cardTop, paint, 100);
			currentPage.draw(canvas);
			canvas.translate(-slideX, -slideY);

		}
		}
		// 3. revert center
		canvas.translate(-cardX - marginX, -cardBaseY);
	}

	/**
	 * Slide from current to new page.
	 */
	public final void slideTo(GameScreen screen) {
		// Sideways drift is random(200) less 100, scaled to the screen width.
		slideTo(
				screen,
				0,
				(int) MathUtil.scaleX(
						RandomUtil
								.nextInt(200) - 100,
						3));
	}

	public final void slideTo(GameScreen screen,
			float delayedStart, int offset) {
		activity.onPageChange();
		// ---------------------------
		nextPage = screen;
		// From here on the card is drawn at the closed offset.
		cardOpen = false;
		slide.x = offset;
		// Vertical travel equals the screen height, so the outgoing card moves one full screen
		// down during the slide.
		slide.y = A_Quizer.getScreenHeight();
		delay = delayedStart;
		// -----------------------
		if (delayedStart > 0) {
			// set state to delayed:
			setState(state_anim_wait);
		} else {
			setState(state_anim_run);
		}
		DEBUG.log(3, this, "startAnim");
	}

	/**
	 * Passes a touch to the current page while it is not animating.
	 */
	public final boolean onTouch(int pointer,
			byte action, int x, int y) {
		// Only the first pointer is handled; other pointers return false.
		if (pointer != 0)
			return false;

		if (action == 1) {
			// defer a page change until the current page is ready
			if (!activity.gameLayout.touchTracker
					.isPointerDown(0)) {
				// A release of pointer 0 after a downward drag defers a page change. The
				// horizontal drag becomes the offset, so start x 100 and end x 160 give 60.
				if (activity.gameLayout.touchTracker
						.getEndY() > activity.gameLayout.touchTracker
						.getStartY()) {
					swipePending = true;
					pendingOffset = activity.gameLayout.touchTracker
							.getEndX()
							- activity.gameLayout.touchTracker
									.getStartX();
				}
			}
		}

		boolean ok = false;
		switch (state) {
		case state_run:
			// Coordinates are shifted by the offsets draw uses, so the page receives card-local
			// positions.
			ok = currentPage.onTouch(pointer,
					action, x - cardX - marginX, y
							- cardBaseY);
			break;
		default:
			// During waits and slides, touches are consumed and not passed on.
			ok = true;
			break;
		}
		return ok;
	}

	public final void toggleMode() {
		session.setMode(session.getMode() == 1 ? 2 : 1);

	}

	public final void onKey(int button) {
		switch (button) {
		// Keys 50 to 53 slide only in mode 2, after a 0.5 second delay and without the isReady
		// check that key 58 needs.
		case 50:
		case 51:
		case 52:
		case 53:
		{
			// lock keys during move:
			keyDown = true;
			// -----------------
			if (session.getMode() == 2) {
				slideTo(
						session.nextQuestion(-1),
						0.5f,
						(int) MathUtil
								.scaleX(
										RandomUtil
												.nextInt(200)
												- 50,
										3));
			}
			break;
		}
		case 58:
		{
			if (isReady()) {
				// slide to the next question
				slideTo(
						session.nextQuestion(-1),
						0,
						(int) MathUtil
								.scaleX(
										RandomUtil
												.nextInt(200)
												- 50,
										3));
			}
			break;
		}
		}
		// tell this to current page too !
		currentPage.onKey(button);
	}

	public final boolean isCurrent(
			GameScreen gameScreen) {
		return currentPage == gameScreen;
	}

	/**
	 * Either page may be null, since nextPage exists only during a slide.
	 */
	public final void relayoutPages() {
		if (currentPage != null) {
			currentPage.relayout();
		}
		if (nextPage != null) {
			nextPage.relayout();
		}
	}

	public final void recycleBitmaps() {
		// Progress is saved before the bitmaps go. Afterwards draw must not run, because recycled
		// bitmaps cannot be drawn.
		session.saveProgress();
		boardBitmap.recycle();
		cardBitmap.recycle();
		shadowBitmap.recycle();
		nextBitmap.recycle();
	}
}
