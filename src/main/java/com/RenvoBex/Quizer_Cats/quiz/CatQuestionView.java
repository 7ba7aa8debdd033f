/*
 * Builds one four-choice quiz question around a cat index. The constructor loads and frames that
 * cat's picture, resolves its name and link, draws three other distinct cat indices as wrong
 * answers, and puts the real name in a random slot. layoutOptions then turns the fixed stage into
 * children: four tappable options for stage 2, or a name plus a Wikipedia button for any other
 * stage. onKey receives the tap codes those children carry, reports each one to the session held
 * by the static activity, and sets answered, which isActive returns; getNext asks the same session
 * for the following screen. The static activity must be assigned before the first constructor
 * call, because layout reads its ad container.
 */
package com.RenvoBex.Quizer_Cats.quiz;

import AndroView.AV_View2D;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;

import engine.MathUtil;

import com.RenvoBex.Quizer_Cats.A_Quizer;
import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.R;
import com.RenvoBex.Quizer_Cats.quiz.CatOptionView;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;

import widget.BitmapSprite;
import widget.ImageButton;
import widget.TextButton;

import util.RandomUtil;

public final class CatQuestionView extends GameScreen
{
	/**
	 * Shared by every instance and never assigned in this class; layoutOptions, onKey and getNext
	 * all dereference it, so it must be set before any screen is built.
	 */
	public static A_Quizer activity;

	/**
	 * One default Paint reused by all three sprites of every instance.
	 */
	private static Paint paint = new Paint();

	/**
	 * Holds the framed bitmap, then the scaled copy once the constructor swaps it in;
	 * layoutOptions draws it again on each relayout.
	 */
	private Bitmap catImage;
	private String catName;
	/**
	 * Resolved once in the constructor and opened only by tap code 59.
	 */
	private String wikiUrl;

	/**
	 * The slot named by answerSlot holds catName, and the other three hold the wrong picks in draw
	 * order.
	 */
	private String firstChoice;
	private String secondChoice;
	private String thirdChoice;
	private String fourthChoice;

	private CatOptionView[] options;
	/**
	 * Index of the slot given catName; layoutOptions turns it into the tap codes that onKey
	 * decodes.
	 */
	private int answerSlot;

	/**
	 * Excluded from the wrong picks and passed to the session in getNext.
	 */
	private int catIndex;

	/**
	 * Starts false; it is set by a correct tap, or at once when the stage builds the result view.
	 */
	private boolean answered = false;
	/**
	 * Fixed for the screen's life; only 2 gives the options layout and the per-frame update.
	 */
	private int stage;

	/**
	 * The left frame is drawn 20 to the left of this value and the right frame at imageX +
	 * imageWidth - 70, so imageX 60 with width 300 puts the right frame at 290.
	 */
	private int imageX;
	private int imageWidth;

	public CatQuestionView (AV_View2D rootView, final int stage, final int catIndex, final int catCount)
	{
		super (rootView);

		this.catIndex = catIndex;
		this.stage = stage;

		// Load image.
		catImage = CatResources.createFramedBitmap (rootView.getContext(),
         CatResources.getDrawableId (catIndex));

		// Read before scaling, so imageX and the right frame's position come from the unscaled
		// framed size even if catImage is replaced below.
		imageWidth = catImage.getWidth();

		int left = 420 - imageWidth;
		// Halving the spare width of a 420-wide band centers the picture: width 300 gives left 120
		// and imageX 60. A picture wider than 420 gives a negative x, since >> 1 keeps the sign.
		imageX = left >> 1;

		Bitmap scaled = catImage;
		final int scaledWidth = (int)MathUtil.scaleWidth (scaled.getWidth(), 3);
		final int scaledHeight = (int)MathUtil.scaleHeight (scaled.getHeight(), 3);
		// Replaces the bitmap only when MathUtil gives a different size, because
		// createScaledBitmap can return the source itself when sizes match, and recycling it would
		// then leave catImage unusable.
		if (scaledWidth != scaled.getWidth() || scaledHeight != scaled.getHeight())
		{
			final Bitmap bitmap = Bitmap.createScaledBitmap (scaled, scaledWidth, scaledHeight, true);
			// The source is no longer referenced after this point, so its pixel memory is released
			// now instead of at collection.
			scaled.recycle();
			// This is only a request to the runtime; nothing below depends on it having run.
			System.gc();
			scaled = bitmap;
		}
		catImage = scaled;

		catName = CatResources.getCatName (rootView.getContext(), catIndex);

		final Context context = rootView.getContext();

		switch (catIndex)
		{
		// Any index outside 0 to 67 falls through to entry 0, the same fallback getCatName uses,
		// so the name and the link stay paired.
		default:
		case 0:
			wikiUrl = context.getString (R.string.catWiki_en_0);
			break;
		case 1:
			wikiUrl = context.getString (R.string.catWiki_en_1);
			break;
		case 2:
			wikiUrl = context.getString (R.string.catWiki_en_2);
			break;
		case 3:
			wikiUrl = context.getString (R.string.catWiki_en_3);
			break;
		case 4:
			wikiUrl = context.getString (R.string.catWiki_en_4);
			break;
		case 5:
			wikiUrl = context.getString (R.string.catWiki_en_5);
			break;
		case 6:
			wikiUrl = context.getString (R.string.catWiki_en_6);
			break;
		case 7:
			wikiUrl = context.getString (R.string.catWiki_en_7);
			break;
		case 8:
			wikiUrl = context.getString (R.string.catWiki_en_8);
			break;
		case 9:
			wikiUrl = context.getString (R.string.catWiki_en_9);
			break;
		case 10:
			wikiUrl = context.getString (R.string.catWiki_en_10);
			break;
		case 11:
			wikiUrl = context.getString (R.string.catWiki_en_11);
			break;
		case 12:
			wikiUrl = context.getString (R.string.catWiki_en_12);
			break;
		case 13:
			wikiUrl = context.getString (R.string.catWiki_en_13);
			break;
		case 14:
			wikiUrl = context.getString (R.string.catWiki_en_14);
			break;
		case 15:
			wikiUrl = context.getString (R.string.catWiki_en_15);
			break;
		case 16:
			wikiUrl = context.getString (R.string.catWiki_en_16);
			break;
		case 17:
			wikiUrl = context.getString (R.string.catWiki_en_17);
			break;
		case 18:
			wikiUrl = context.getString (R.string.catWiki_en_18);
			break;
		case 19:
			wikiUrl = context.getString (R.string.catWiki_en_19);
			break;
		case 20:
			wikiUrl = context.getString (R.string.catWiki_en_20);
			break;
		case 21:
			wikiUrl = context.getString (R.string.catWiki_en_21);
			break;
		case 22:
			wikiUrl = context.getString (R.string.catWiki_en_22);
			break;
		case 23:
			wikiUrl = context.getString (R.string.catWiki_en_23);
			break;
		case 24:
			wikiUrl = context.getString (R.string.catWiki_en_24);
			break;
		case 25:
			wikiUrl = context.getString (R.string.catWiki_en_25);
			break;
		case 26:
			wikiUrl = context.getString (R.string.catWiki_en_26);
			break;
		case 27:
			wikiUrl = context.getString (R.string.catWiki_en_27);
			break;
		case 28:
			wikiUrl = context.getString (R.string.catWiki_en_28);
			break;
		case 29:
			wikiUrl = context.getString (R.string.catWiki_en_29);
			break;
		case 30:
			wikiUrl = context.getString (R.string.catWiki_en_30);
			break;
		case 31:
			wikiUrl = context.getString (R.string.catWiki_en_31);
			break;
		case 32:
			wikiUrl = context.getString (R.string.catWiki_en_32);
			break;
		case 33:
			wikiUrl = context.getString (R.string.catWiki_en_33);
			break;
		case 34:
			wikiUrl = context.getString (R.string.catWiki_en_34);
			break;
		case 35:
			wikiUrl = context.getString (R.string.catWiki_en_35);
			break;
		case 36:
			wikiUrl = context.getString (R.string.catWiki_en_36);
			break;
		case 37:
			wikiUrl = context.getString (R.string.catWiki_en_37);
			break;
		case 38:
			wikiUrl = context.getString (R.string.catWiki_en_38);
			break;
		case 39:
			wikiUrl = context.getString (R.string.catWiki_en_39);
			break;
		case 40:
			wikiUrl = context.getString (R.string.catWiki_en_40);
			break;
		case 41:
			wikiUrl = context.getString (R.string.catWiki_en_41);
			break;
		case 42:
			wikiUrl = context.getString (R.string.catWiki_en_42);
			break;
		case 43:
			wikiUrl = context.getString (R.string.catWiki_en_43);
			break;
		case 44:
			wikiUrl = context.getString (R.string.catWiki_en_44);
			break;
		case 45:
			wikiUrl = context.getString (R.string.catWiki_en_45);
			break;
		case 46:
			wikiUrl = context.getString (R.string.catWiki_en_46);
			break;
		case 47:
			wikiUrl = context.getString (R.string.catWiki_en_47);
			break;
		case 48:
			wikiUrl = context.getString (R.string.catWiki_en_48);
			break;
		case 49:
			wikiUrl = context.getString (R.string.catWiki_en_49);
			break;
		case 50:
			wikiUrl = context.getString (R.string.catWiki_en_50);
			break;
		case 51:
			wikiUrl = context.getString (R.string.catWiki_en_51);
			break;
		case 52:
			wikiUrl = context.getString (R.string.catWiki_en_52);
			break;
		case 53:
			wikiUrl = context.getString (R.string.catWiki_en_53);
			break;
		case 54:
			wikiUrl = context.getString (R.string.catWiki_en_54);
			break;
		case 55:
			wikiUrl = context.getString (R.string.catWiki_en_55);
			break;
		case 56:
			wikiUrl = context.getString (R.string.catWiki_en_56);
			break;
		case 57:
			wikiUrl = context.getString (R.string.catWiki_en_57);
			break;
		case 58:
			wikiUrl = context.getString (R.string.catWiki_en_58);
			break;
		case 59:
			wikiUrl = context.getString (R.string.catWiki_en_59);
			break;
		case 60:
			wikiUrl = context.getString (R.string.catWiki_en_60);
			break;
		case 61:
			wikiUrl = context.getString (R.string.catWiki_en_61);
			break;
		case 62:
			wikiUrl = context.getString (R.string.catWiki_en_62);
			break;
		case 63:
			wikiUrl = context.getString (R.string.catWiki_en_63);
			break;
		case 64:
			wikiUrl = context.getString (R.string.catWiki_en_64);
			break;
		case 65:
			wikiUrl = context.getString (R.string.catWiki_en_65);
			break;
		case 66:
			wikiUrl = context.getString (R.string.catWiki_en_66);
			break;
		case 67:
			wikiUrl = context.getString (R.string.catWiki_en_67);
			break;
		}

		// 3 incorrect choices.
		final int[] choice = new int[3];

		// Each draw is retried until it differs from catIndex and from every earlier pick, so the
		// three wrong answers are distinct. This needs at least three drawable indices besides
		// catIndex, or the while loop never exits.
		for (int i = 0; i < 3; ++i)
		{
			boolean sameCatFound = true;

			while (sameCatFound)
			{
				choice[i] = RandomUtil.nextInt (catCount);

				if (choice[i] == catIndex)
				{
					sameCatFound = true;
					// continue goes back to the while test, which is still true, so a new value is
					// drawn.
					continue;
				}

				// Assumes the pick is unique, then scans only the picks already fixed below
				// position i.
				sameCatFound = false;
				for (int j = 0; j < i; ++j)
				{
					if (choice[i] == choice[j])
					{
						sameCatFound = true;
						break;
					}
				}
			}
		}
		answerSlot = RandomUtil.nextInt (4);

		// Points to the next unused wrong pick, so the three non-answer slots take choice[0],
		// choice[1] and choice[2] in order. With answerSlot 2, slots 0, 1 and 3 get choices 0, 1
		// and 2, and slot 2 gets catName.
		int c = 0;

		// Choice 1.
		if (answerSlot == 0)
			firstChoice = catName;
		else
			firstChoice = CatResources.getCatName (rootView.getContext(), choice[c++]);

		// Choice 2.
		if (answerSlot == 1)
			secondChoice = catName;
		else
			secondChoice = CatResources.getCatName (rootView.getContext(), choice[c++]);

		// Choice 3.
		if (answerSlot == 2)
			thirdChoice = catName;
		else
			thirdChoice = CatResources.getCatName (rootView.getContext(), choice[c++]);

		// Choice 4.
		if (answerSlot == 3)
			fourthChoice = catName;
		else
			fourthChoice = CatResources.getCatName (rootView.getContext(), choice[c++]);

		layoutOptions (stage);
	}

	/**
	 * Adds every child of this screen, so it expects an empty child list: relayout clears children
	 * before calling it again. Stage 2 builds the four options; any other stage builds the result
	 * view and marks the question answered.
	 */
	private void layoutOptions (final int nextStage)
	{
		// Show image of cat.
		add (new BitmapSprite (-1, catImage, paint), imageX, 100);

		// Show left frame.
		add (new BitmapSprite (-1,	CatOptionView.leftFrame, paint), imageX - 20, 80);

		// Show right frame.
		add (
			new BitmapSprite (-1, CatOptionView.rightFrame, paint),
			imageX - 70 + imageWidth,
			80);

		// Stays null for every stage except 2; onKey tests for null before touching options.
		options = null;

		// Vertical shift for the ad area, added to every button row below but not to the picture
		// or the frames.
		int adOffset = (int)MathUtil.scale (
			activity.adContainer.getLayoutOffset());

		switch (nextStage)
		{
			// Options.
		case 2:
			// Each slot gets tap code 50 + slot if it holds the answer, otherwise 54 + slot, e.g.
			// answerSlot 1 → 54, 51, 56, 57. onKey decodes the same scheme.
			options = new CatOptionView[4];

			// Choice 1.
			final int choice1Code = (answerSlot == 0) ? 50 : 54;

			options[0] = new CatOptionView (activity, choice1Code, firstChoice);
			// Rows sit 60 apart starting at 400, so the slots land at 400, 460, 520 and 580 plus
			// adOffset.
			add (options[0], 35,
         adOffset + 400);

			// Choice 2.
			final int choice2Code = (answerSlot == 1) ? 51 : 55;
			options[1] = new CatOptionView (activity, choice2Code, secondChoice);
			add (options[1], 35,
         adOffset + 460);

			// Choice 3.
			final int choice3Code = (answerSlot == 2) ? 52 : 56;
			options[2] = new CatOptionView (activity, choice3Code, thirdChoice);
			add (options[2], 35,
         adOffset + 520);

			// Choice 4.
			final int choice4Code = (answerSlot == 3) ? 53 : 57;
			options[3] = new CatOptionView (activity, choice4Code, fourthChoice);
			add (options[3], 35,
         adOffset + 580);

			break;

		default:
			// Code 58 has no case in onKey, so tapping the name does nothing on this screen.
			final ImageButton nameButton =
			   new ImageButton (58,
			   catName, MainMenuView.titlePaint, 350, (byte) 0, 3);
			add (nameButton, 35,
         adOffset + 400);

			// Code 59 is the only result-view tap that onKey acts on; it opens wikiUrl.
			final TextButton wikiButton = new TextButton (59,
			   "Wikipedia", 350, MainMenuView.highlightPaint, MainMenuView.buttonTextPaint,
			   MainMenuView.buttonPaint);
			add (wikiButton, 35,
         adOffset + 500);

			// The result view needs no tap to count as answered, so isActive is true from
			// construction on.
			answered = true;
			break;
		}
	}

	@Override
	public final void update (final float delta)
	{
		// Must branch on the same stage as layoutOptions, because only stage 2 fills options and
		// this loop indexes all four without a null check.
		switch (stage)
		{
		case 2:
			// Update all cat options.
			for (int i = 0; i < 4; ++i)
				options[i].update (delta);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onKey (final int tapAction)
	{
		// A correct tap scores, marks its option and sets answered. A wrong tap scores as wrong
		// and leaves answered as it was, so each further wrong tap calls onWrong again.
		switch (tapAction)
		{
			// Correct answer tapped.
		case 50:
			activity.gameLayout.quizGame.session.onCorrect();
			// Guards the result view, where options stays null.
			if (options != null)
			{
				options[0].showResult (true);
			}
			answered = true;
			break;
		case 51:
			activity.gameLayout.quizGame.session.onCorrect();
			if (options != null)
				options[1].showResult (true);
			answered = true;
			break;
		case 52:
			activity.gameLayout.quizGame.session.onCorrect();
			if (options != null)
				options[2].showResult (true);
			answered = true;
			break;
		case 53:
			activity.gameLayout.quizGame.session.onCorrect();
			if (options != null)
				options[3].showResult (true);
			answered = true;
			break;

			// Incorrect answer tapped.
		case 57:
			activity.gameLayout.quizGame.session.onWrong();
			if (options != null)
				options[3].showResult (false);
			break;
		case 54:
			activity.gameLayout.quizGame.session.onWrong();
			if (options != null)
				options[0].showResult (false);
			break;
		case 55:
			activity.gameLayout.quizGame.session.onWrong();
			if (options != null)
				options[1].showResult (false);
			break;
		case 56:
			activity.gameLayout.quizGame.session.onWrong();
			if (options != null)
				options[2].showResult (false);
			break;

			// Wiki tapped on results screen.
		case 59:
			// ACTION_VIEW with the parsed link lets the platform pick an app that handles it.
			final Intent wikiIntent = new Intent (Intent.ACTION_VIEW);
			wikiIntent.setData (Uri.parse (wikiUrl));
			activity.startActivity (wikiIntent);
			break;

		default:
			break;
		}
	}

	@Override
	public final boolean isActive()
	{
		// False until a correct tap in stage 2; true from the start for any other stage.
		return answered;
	}

	@Override
	public final GameScreen getNext()
	{
		// Delegates to the same session that onKey reports to, passing this screen's catIndex.
		return activity.gameLayout.quizGame.session.nextQuestion (catIndex);
	}

	@Override
	public final void relayout()
	{
		// Without clearing first, layoutOptions would add a second picture, frames and button set
		// on top of the old ones; new CatOptionView instances also replace the old ones in
		// options.
		removeChildren();

		layoutOptions (stage);
	}
}
