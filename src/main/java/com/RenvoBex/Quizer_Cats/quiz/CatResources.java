/*
 * Turns a cat index into the three resources a question needs: a drawable ID, a framed bitmap
 * built from that drawable, and a localized name string. All methods are static and no fields
 * exist, so call order is free; CatQuestionView calls getDrawableId, passes its result to
 * createFramedBitmap, then calls getCatName. Indices 0 to 67 each have their own entry, and any
 * other index, negative or too large, gets the same resources as index 0.
 */
package com.RenvoBex.Quizer_Cats.quiz;

import graphics.ImageLoader;
import graphics.ShadowPaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.RenvoBex.Quizer_Cats.R;

final public class CatResources
{
	/**
	 * Maps index n to the drawable named f followed by n + 1, so index 0 gives f1 and index 67
	 * gives f68.
	 */
	public static final int getDrawableId (final int catIndex)
	{
		// Every branch assigns, including default, so this initial 0 never reaches the return.
		int resId = 0;

		// Drawable numbers run one ahead of the index; for example, index 5 selects f6.
		switch (catIndex)
		{
		// Index 0 has no case of its own and lands here along with every out-of-range index, so
		// all of them get f1.
		default:
			resId = R.drawable.f1;
			break;
		case 1:
			resId = R.drawable.f2;
			break;
		case 2:
			resId = R.drawable.f3;
			break;
		case 3:
			resId = R.drawable.f4;
			break;
		case 4:
			resId = R.drawable.f5;
			break;
		case 5:
			resId = R.drawable.f6;
			break;
		case 6:
			resId = R.drawable.f7;
			break;
		case 7:
			resId = R.drawable.f8;
			break;
		case 8:
			resId = R.drawable.f9;
			break;
		case 9:
			resId = R.drawable.f10;
			break;
		case 10:
			resId = R.drawable.f11;
			break;
		case 11:
			resId = R.drawable.f12;
			break;
		case 12:
			resId = R.drawable.f13;
			break;
		case 13:
			resId = R.drawable.f14;
			break;
		case 14:
			resId = R.drawable.f15;
			break;
		case 15:
			resId = R.drawable.f16;
			break;
		case 16:
			resId = R.drawable.f17;
			break;
		case 17:
			resId = R.drawable.f18;
			break;
		case 18:
			resId = R.drawable.f19;
			break;
		case 19:
			resId = R.drawable.f20;
			break;
		case 20:
			resId = R.drawable.f21;
			break;
		case 21:
			resId = R.drawable.f22;
			break;
		case 22:
			resId = R.drawable.f23;
			break;
		case 23:
			resId = R.drawable.f24;
			break;
		case 24:
			resId = R.drawable.f25;
			break;
		case 25:
			resId = R.drawable.f26;
			break;
		case 26:
			resId = R.drawable.f27;
			break;
		case 27:
			resId = R.drawable.f28;
			break;
		case 28:
			resId = R.drawable.f29;
			break;
		case 29:
			resId = R.drawable.f30;
			break;
		case 30:
			resId = R.drawable.f31;
			break;
		case 31:
			resId = R.drawable.f32;
			break;
		case 32:
			resId = R.drawable.f33;
			break;
		case 33:
			resId = R.drawable.f34;
			break;
		case 34:
			resId = R.drawable.f35;
			break;
		case 35:
			resId = R.drawable.f36;
			break;
		case 36:
			resId = R.drawable.f37;
			break;
		case 37:
			resId = R.drawable.f38;
			break;
		case 38:
			resId = R.drawable.f39;
			break;
		case 39:
			resId = R.drawable.f40;
			break;
		case 40:
			resId = R.drawable.f41;
			break;
		case 41:
			resId = R.drawable.f42;
			break;
		case 42:
			resId = R.drawable.f43;
			break;
		case 43:
			resId = R.drawable.f44;
			break;
		case 44:
			resId = R.drawable.f45;
			break;
		case 45:
			resId = R.drawable.f46;
			break;
		case 46:
			resId = R.drawable.f47;
			break;
		case 47:
			resId = R.drawable.f48;
			break;
		case 48:
			resId = R.drawable.f49;
			break;
		case 49:
			resId = R.drawable.f50;
			break;
		case 50:
			resId = R.drawable.f51;
			break;
		case 51:
			resId = R.drawable.f52;
			break;
		case 52:
			resId = R.drawable.f53;
			break;
		case 53:
			resId = R.drawable.f54;
			break;
		case 54:
			resId = R.drawable.f55;
			break;
		case 55:
			resId = R.drawable.f56;
			break;
		case 56:
			resId = R.drawable.f57;
			break;
		case 57:
			resId = R.drawable.f58;
			break;
		case 58:
			resId = R.drawable.f59;
			break;
		case 59:
			resId = R.drawable.f60;
			break;
		case 60:
			resId = R.drawable.f61;
			break;
		case 61:
			resId = R.drawable.f62;
			break;
		case 62:
			resId = R.drawable.f63;
			break;
		case 63:
			resId = R.drawable.f64;
			break;
		case 64:
			resId = R.drawable.f65;
			break;
		case 65:
			resId = R.drawable.f66;
			break;
		case 66:
			resId = R.drawable.f67;
			break;
		case 67:
			resId = R.drawable.f68;
			break;
		}

		// Always one of the IDs f1 to f68.
		return resId;
	}

	/**
	 * Returns a new bitmap showing the drawable inside an opaque white border 7 pixels wide, and
	 * recycles the decoded source before returning.
	 */
	public static final Bitmap createFramedBitmap (final Context context, final int resId)
	{
		// Its width and height are read right away, so a null result would throw a
		// NullPointerException on the next line.
		final Bitmap imageLoad = ImageLoader.getInstance().load (context, resId, 100);

      // Adds 14 to each side so that 7 pixels are left on every edge: a 200 by 150 source gives a
      // 214 by 164 bitmap, which at 4 bytes per ARGB_8888 pixel takes 140,384 bytes.
      final Bitmap tempBitmap = Bitmap.createBitmap (imageLoad.getWidth() + 14,
         imageLoad.getHeight() + 14, Bitmap.Config.ARGB_8888);
      // The canvas draws straight into tempBitmap, so everything painted below ends up in the
      // returned image.
      final Canvas tempCanvas = new Canvas (tempBitmap);

      // Fills the whole bitmap with opaque white first; the 7-pixel margin keeps this color as the
      // frame.
      tempCanvas.drawARGB (255, 255, 255, 255);

      final ShadowPaint paint = new ShadowPaint (100, (byte) 0);
      // Affects only what this paint draws, which is the source bitmap; the white fill above does
      // not use it.
      paint.setAntiAlias (true);

      // The offset of 7, 7 is half of the 14 added above, which centers the source inside the
      // white border.
      tempCanvas.drawBitmap (imageLoad, 7.0f, 7.0f, paint);

      // Nothing below reads imageLoad, so its pixel memory is released before returning; the
      // caller receives only tempBitmap.
      imageLoad.recycle();

      // This is only a request to the runtime; the returned bitmap does not depend on it.
      System.gc();

		return tempBitmap;
	}

	/**
	 * Looks up the localized name string for indices 0 to 67; any other index gets entry 0's name.
	 */
	public static final String getCatName (final Context context, final int catIndex)
	{
		// The default branch also assigns, so this null never reaches the return.
		String name = null;

      // Unlike the drawables, these resource names carry the index itself, so catName_en_5 belongs
      // to index 5.
      switch (catIndex)
      {
      // Stacked with case 0, so out-of-range indices reuse the first name; CatQuestionView uses
      // the same fallback for its link.
      default:
      case 0:
         name = context.getString (R.string.catName_en_0);
         break;
      case 1:
         name = context.getString (R.string.catName_en_1);
         break;
      case 2:
         name = context.getString (R.string.catName_en_2);
         break;
      case 3:
         name = context.getString (R.string.catName_en_3);
         break;
      case 4:
         name = context.getString (R.string.catName_en_4);
         break;
      case 5:
         name = context.getString (R.string.catName_en_5);
         break;
      case 6:
         name = context.getString (R.string.catName_en_6);
         break;
      case 7:
         name = context.getString (R.string.catName_en_7);
         break;
      case 8:
         name = context.getString (R.string.catName_en_8);
         break;
      case 9:
         name = context.getString (R.string.catName_en_9);
         break;
      case 10:
         name = context.getString (R.string.catName_en_10);
         break;
      case 11:
         name = context.getString (R.string.catName_en_11);
         break;
      case 12:
         name = context.getString (R.string.catName_en_12);
         break;
      case 13:
         name = context.getString (R.string.catName_en_13);
         break;
      case 14:
         name = context.getString (R.string.catName_en_14);
         break;
      case 15:
         name = context.getString (R.string.catName_en_15);
         break;
      case 16:
         name = context.getString (R.string.catName_en_16);
         break;
      case 17:
         name = context.getString (R.string.catName_en_17);
         break;
      case 18:
         name = context.getString (R.string.catName_en_18);
         break;
      case 19:
         name = context.getString (R.string.catName_en_19);
         break;
      case 20:
         name = context.getString (R.string.catName_en_20);
         break;
      case 21:
         name = context.getString (R.string.catName_en_21);
         break;
      case 22:
         name = context.getString (R.string.catName_en_22);
         break;
      case 23:
         name = context.getString (R.string.catName_en_23);
         break;
      case 24:
         name = context.getString (R.string.catName_en_24);
         break;
      case 25:
         name = context.getString (R.string.catName_en_25);
         break;
      case 26:
         name = context.getString (R.string.catName_en_26);
         break;
      case 27:
         name = context.getString (R.string.catName_en_27);
         break;
      case 28:
         name = context.getString (R.string.catName_en_28);
         break;
      case 29:
         name = context.getString (R.string.catName_en_29);
         break;
      case 30:
         name = context.getString (R.string.catName_en_30);
         break;
      case 31:
         name = context.getString (R.string.catName_en_31);
         break;
      case 32:
         name = context.getString (R.string.catName_en_32);
         break;
      case 33:
         name = context.getString (R.string.catName_en_33);
         break;
      case 34:
         name = context.getString (R.string.catName_en_34);
         break;
      case 35:
         name = context.getString (R.string.catName_en_35);
         break;
      case 36:
         name = context.getString (R.string.catName_en_36);
         break;
      case 37:
         name = context.getString (R.string.catName_en_37);
         break;
      case 38:
         name = context.getString (R.string.catName_en_38);
         break;
      case 39:
         name = context.getString (R.string.catName_en_39);
         break;
      case 40:
         name = context.getString (R.string.catName_en_40);
         break;
      case 41:
         name = context.getString (R.string.catName_en_41);
         break;
      case 42:
         name = context.getString (R.string.catName_en_42);
         break;
      case 43:
         name = context.getString (R.string.catName_en_43);
         break;
      case 44:
         name = context.getString (R.string.catName_en_44);
         break;
      case 45:
         name = context.getString (R.string.catName_en_45);
         break;
      case 46:
         name = context.getString (R.string.catName_en_46);
         break;
      case 47:
         name = context.getString (R.string.catName_en_47);
         break;
      case 48:
         name = context.getString (R.string.catName_en_48);
         break;
      case 49:
         name = context.getString (R.string.catName_en_49);
         break;
      case 50:
         name = context.getString (R.string.catName_en_50);
         break;
      case 51:
         name = context.getString (R.string.catName_en_51);
         break;
      case 52:
         name = context.getString (R.string.catName_en_52);
         break;
      case 53:
         name = context.getString (R.string.catName_en_53);
         break;
      case 54:
         name = context.getString (R.string.catName_en_54);
         break;
      case 55:
         name = context.getString (R.string.catName_en_55);
         break;
      case 56:
         name = context.getString (R.string.catName_en_56);
         break;
      case 57:
         name = context.getString (R.string.catName_en_57);
         break;
      case 58:
         name = context.getString (R.string.catName_en_58);
         break;
      case 59:
         name = context.getString (R.string.catName_en_59);
         break;
      case 60:
         name = context.getString (R.string.catName_en_60);
         break;
      case 61:
         name = context.getString (R.string.catName_en_61);
         break;
      case 62:
         name = context.getString (R.string.catName_en_62);
         break;
      case 63:
         name = context.getString (R.string.catName_en_63);
         break;
      case 64:
         name = context.getString (R.string.catName_en_64);
         break;
      case 65:
         name = context.getString (R.string.catName_en_65);
         break;
      case 66:
         name = context.getString (R.string.catName_en_66);
         break;
      case 67:
         name = context.getString (R.string.catName_en_67);
         break;
      }

		return name;
	}
}
