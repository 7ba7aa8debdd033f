package text;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import graphics.ShadowPaint;

import widget.ImageButton;

public final class TextRenderer {

    /** A bitmap of the text in black, wrapped to the width in pixels. */
    public static Bitmap render(String text, int width) {
        ShadowPaint paint = new ShadowPaint(3, (byte) 0);
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        ImageButton label = new ImageButton(-1, text, paint, width, (byte) 0, 100);
        Bitmap bitmap = Bitmap.createBitmap(width, label.getHeight(), Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(bitmap), 0, 0, (byte) 0, 100);
        return bitmap;
    }
}
