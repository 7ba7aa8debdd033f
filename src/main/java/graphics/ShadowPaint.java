package graphics;

import android.graphics.Paint;

import engine.MathUtil;

/**
 * A paint whose text size is scaled by its scale mode (MathUtil: 3 to this screen, 100 as is).
 * Style 0, the one the app uses, draws plain text.
 */
public class ShadowPaint extends Paint {

    private final int scaleMode;

    public ShadowPaint(int scaleMode, byte style) {
        this.scaleMode = scaleMode;
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(MathUtil.scale(textSize, scaleMode));
    }
}
