/*
 * Builds the flags promo page with the shared promo layout of title icon, wrapped description and
 * two text buttons.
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

public final class FlagsPage extends GameScreen {

	public FlagsPage(MainMenuView m) {
		super(m);
		// set title
		ImageLoader gfx = ImageLoader.getInstance();
		// The icon bitmap is passed straight to TitleIcon and not kept in a field, so the page
		// holds no direct reference to recycle.
		Bitmap b = gfx.load(m.getContext(),
				R.drawable.more_flagsi,
				3);
		TitleIcon e = new TitleIcon(b, "World Flags",
				MainMenuView.titlePaint);
		this.add(e, 85, 140);

		// description
		ImageButton btn = new ImageButton(
				-1,
				"App&Widget enables you to learn the flags of the countries in a form of a quiz.",
				MainMenuView.buttonTextPaint,
				350, (byte) 0,
				3);
		this.add(btn, 35, 280);

		// market button
		TextButton t = new TextButton(23,
				"Go to AndroMarket", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		// Ids 23 and 24 follow 22, the last entry on MoreAppsPage.
		this.add(t, 85, 450);

		// qr code:
		t = new TextButton(24,
				"See QRCode", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		this.add(t, 85, 520);
	}

	/**
	 * Always true, letting the next arrow show and swipes act as soon as MainScreen is back in its
	 * run state.
	 */
	@Override
	public boolean isActive() {

		return true;
	}

}
