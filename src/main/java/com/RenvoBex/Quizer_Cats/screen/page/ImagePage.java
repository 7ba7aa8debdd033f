/*
 * Builds a generic page from a caller-given image resource, title and text; unlike the promo pages
 * it takes any AV_View2D and holds no buttons.
 */
package com.RenvoBex.Quizer_Cats.screen.page;

import AndroView.AV_View2D;

import android.graphics.Bitmap;

import graphics.ImageLoader;

import engine.MathUtil;

import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;

import text.TextRenderer;

import widget.BitmapSprite;
import widget.TitleIcon;

public final class ImagePage extends GameScreen {

	public ImagePage(
			AV_View2D screen,
			int resource,
			String title,
			String text) {
		super(screen);

		// load image:
		ImageLoader gfx = ImageLoader.getInstance();
		Bitmap b = gfx.load(
				screen.getContext(), resource,
				3);
		TitleIcon e = new TitleIcon(b, title,
				MainMenuView.titlePaint);
		this.add(e, 85, 140);

		// full title:
		BitmapSprite btn = new BitmapSprite(-1,
				TextRenderer.render(
						text,
						(int) MathUtil.scaleWidth(
								350,
								3)),
				MainMenuView.bitmapPaint);
		// The text is rendered into one bitmap at construction, wrapped to scaleWidth(350, 3), so
		// showing different text means building a new page.
		this.add(btn, 40, 220);

	}

	@Override
	public boolean isActive() {
		return true;
	}

}
