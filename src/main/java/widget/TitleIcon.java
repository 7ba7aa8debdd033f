package widget;

import AndroView.AV_View2D;

import android.graphics.Bitmap;
import android.graphics.Paint;

/** An icon with its title beside it, in the middle of the icon's height. */
public class TitleIcon extends BitmapSprite {

    private final String title;

    public TitleIcon(Bitmap icon, String title, Paint paint) {
        super(-1, icon, paint);
        this.title = title;
    }

    @Override
    public void draw(AV_View2D g, int x, int y, byte state, int alphaPercent) {
        super.draw(g, x, y, state, alphaPercent);
        float baseline = y + (bitmap.getHeight() - paint.ascent() - paint.descent()) / 2;
        g.getCanvas().drawText(title, x + bitmap.getWidth() + bitmap.getWidth() / 4, baseline, paint);
    }
}
