/*
 * Builds the dogs promo page; its description is longer and holds blank lines from the embedded
 * \n\n pairs, while the two buttons keep the usual rows 450 and 520.
 */
package com.RenvoBex.Quizer_Cats.screen.page;

import android.graphics.Bitmap;

import graphics.ImageLoader;

import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.R;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;

import widget.ImageButton;
import widget.TextButton;
import widget.TitleIcon;

public final class DogsPage extends GameScreen {

	public DogsPage(MainMenuView m) {
		super(m);
		// set title
		ImageLoader gfx = ImageLoader.getInstance();
		Bitmap b = gfx.load(m.getContext(),
				R.drawable.more_dogsi,
				3);
		TitleIcon e = new TitleIcon(b, "QuizTutor : Dogs",
				MainMenuView.titlePaint);
		this.add(e, 85, 140);

		// full title:
		ImageButton btn = new ImageButton(
				-1,
				"QuizTutor: Dogs is FREE app that allows you to test your knowledge of dog breeds. "
						+ "\n\n"
						+ "If You love dogs ? \n\nYOU MUST HAVE IT !",
				MainMenuView.buttonTextPaint,
				350, (byte) 0,
				3);
		// The text block starts at y 240, which is 40 above where the other promo pages place
		// theirs.
		this.add(btn, 35, 240);

		// market button
		TextButton t = new TextButton(11,
				"Go to AndroMarket", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		// Ids 11 and 12 follow 10, the Dogs entry on MoreAppsPage.
		this.add(t, 85, 450);

		// qr code:
		t = new TextButton(12,
				"See QRCode", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		this.add(t, 85, 520);
	}

	/**
	 * Constant true: the page has nothing pending, so MainScreen treats it as ready whenever no
	 * slide is running.
	 */
	@Override
	public boolean isActive() {

		return true;
	}

}
