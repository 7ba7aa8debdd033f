/*
 * Builds the static info page: a title, a long description that reports how many questions are
 * available, and a QR icon sprite near the bottom.
 */
package com.RenvoBex.Quizer_Cats.screen.page;

import AndroView.AV_View2D;

import android.graphics.Bitmap;

import graphics.ImageLoader;

import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.R;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;

import widget.BitmapSprite;
import widget.ImageButton;

/**
 *         This is a simple static, fix page for about app and general
 *         information for newcomers.
 */
public final class InfoPage extends GameScreen {

	public InfoPage(AV_View2D screen,
			int amount) {
		super(screen);

		// set title
		ImageButton btn = new ImageButton(
				-1, "Info",
				MainMenuView.titlePaint, 250,
				(byte) 0,
				3);
		this.add(btn, 85, 140);

		// full title:
		String text = "QuizTutor: Cats "
				+ "is FREE app that allows you to test your knowledge of cat breeds. "
				+ "For a start you get 40 questions and then a new 1 each day."
				+ " This application contains also home screen widget, that will "
				+ "remind you about new questions added to the app everyday. "
				+ "\n\n Informations about cat breeds come from wikipedia.\n\n Avalaible Questions : "
				+ (amount) + "/68";

		// amount is appended unchecked before the fixed "/68", so 40 yields "Avalaible Questions :
		// 40/68" and a value above 68 is shown as is.
		btn = new ImageButton(
				-1,
				text,
				MainMenuView.buttonTextPaint,
				350, (byte) 0,
				3);
		this.add(btn, 35, 200);

		// add QR CODE
		ImageLoader gfx = ImageLoader.getInstance();
		Bitmap grafika = gfx
				.load(screen.getContext(),
						R.drawable.qr_ico,
						3);
		// The sprite gets id 9, the only id other than -1 on this page.
		BitmapSprite sprite = new BitmapSprite(
				9, grafika,
				MainMenuView.bitmapPaint);
		this.add(sprite, 20, 560);
	}

	/**
	 * Constant true, so MainScreen never waits on this page.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

}
