/*
 * A TextButton answer option whose paints and bitmaps are static and shared by every instance. The
 * paints must be set before the constructor, which hands them to the superclass, and loadResources
 * must run before any mark is drawn. showResult picks the mark and restarts its clock, update adds
 * each frame's delta to that clock, and draw lays the mark over the button's right edge while it
 * fades in.
 */
package com.RenvoBex.Quizer_Cats.quiz;

import AndroView.AV_View2D;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import graphics.ImageLoader;

import com.RenvoBex.Quizer_Cats.A_Quizer;
import com.RenvoBex.Quizer_Cats.R;

import widget.TextButton;

/**
 * One answer option of a challenge question; its id is the tap code that CatQuestionView decodes.
 * Once answered it shows a right or wrong mark, which fades in over half a second.
 */
public final class CatOptionView extends TextButton
{
	public static Paint backgroundPaint;
	public static Paint defaultPaint;
	public static Paint selectedPaint;

	/** Drawn beside the cat picture. */
	public static Bitmap leftFrame;
	public static Bitmap rightFrame;

	/** Drawn by V_TopView while the ad container is visible. */
	public static Bitmap leftImage;
	public static Bitmap rightImage;

	private static Bitmap rightMark;
	private static Bitmap wrongMark;

	private static Paint markPaint = new Paint();

	private Bitmap mark;
	private float markTime;

	public CatOptionView (A_Quizer activity, int id, String name)
	{
		// Width 350 is in layout units, which ImageButton scales with mode 3: it stays 350 pixels
		// on a 480-wide screen and becomes 525 on a 720-wide one.
		super (id, name, 350, selectedPaint, defaultPaint, backgroundPaint);
	}

	public void showResult (boolean right)
	{
		mark = right ? rightMark : wrongMark;
		// Setting the clock back to 0 makes every new result fade in again from transparent.
		markTime = 0;
	}

	public void update (float delta)
	{
		markTime += delta;
	}

	@Override
	public void draw (Canvas canvas, int x, int y, byte state, int alphaPercent)
	{
		super.draw (canvas, x, y, state, alphaPercent);
		if (mark != null)
		{
			// The mark sits flush with the right edge and is centred vertically. Its alpha is
			// min(1, 2 × markTime) of alphaPercent, so at markTime 0.25 and alphaPercent 100 it
			// draws at 50 percent, and it is fully opaque from 0.5 s on.
			AV_View2D.drawBitmap (canvas, mark, x + getWidth() - mark.getWidth(),
				y + (getHeight() - mark.getHeight()) / 2, markPaint,
				(int)(Math.min (1.0f, markTime * 2) * alphaPercent));
		}
	}

	public static void loadResources (Activity activity)
	{
		ImageLoader loader = ImageLoader.getInstance();
		// Scale mode 3 fits each bitmap to this screen's size.
		leftFrame = loader.load (activity, R.drawable.option_frame_left, 3);
		rightFrame = loader.load (activity, R.drawable.option_frame_right, 3);
		leftImage = loader.load (activity, R.drawable.option_image_left, 3);
		rightImage = loader.load (activity, R.drawable.option_image_right, 3);
		rightMark = loader.load (activity, R.drawable.option_right, 3);
		wrongMark = loader.load (activity, R.drawable.option_wrong, 3);
	}

	public static void releaseResources (Activity activity)
	{
		// Needs loadResources to have run first, because every element is recycled. The fields are
		// then nulled so that no recycled bitmap stays reachable for drawing.
		for (Bitmap bitmap : new Bitmap[] { leftFrame, rightFrame, leftImage, rightImage, rightMark, wrongMark })
			bitmap.recycle();
		leftFrame = rightFrame = leftImage = rightImage = rightMark = wrongMark = null;
	}
}
