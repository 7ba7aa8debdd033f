/*
 * A PanelItem sized exactly by its bitmap and drawn through the view's drawBitmap. alphaPercent
 * lowers the paint's alpha for that one draw only. The state is ignored, so a pressed sprite looks
 * the same as an unpressed one.
 */
package widget;

import AndroView.AV_View2D;

import android.graphics.Bitmap;
import android.graphics.Paint;

import ui.PanelItem;

/** A bitmap drawn with a paint. */
public class BitmapSprite extends PanelItem {

    protected final Bitmap bitmap;

    protected final Paint paint;

    public BitmapSprite(int id, Bitmap bitmap, Paint paint) {
        super(id);
        this.bitmap = bitmap;
        this.paint = paint;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void draw(AV_View2D g, int x, int y, byte state, int alphaPercent) {
        g.drawBitmap(bitmap, x, y, paint, alphaPercent);
    }
}
