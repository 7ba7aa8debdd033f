package widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.MathUtil;

/**
 * A button: its text in the middle of a box of the background paint, or of the highlight paint
 * while pressed.
 */
public class TextButton extends ImageButton {

    private final Paint highlight;

    private final Paint background;

    private final int padding = (int) MathUtil.scaleY(10, 3);

    public TextButton(int id, String text, int width, Paint highlight, Paint textPaint, Paint background) {
        super(id, text, textPaint, width, (byte) 1, 3);
        this.highlight = highlight;
        this.background = background;
    }

    @Override
    public int getHeight() {
        return super.getHeight() + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, byte state, int alphaPercent) {
        canvas.drawRect(x, y, x + getWidth(), y + getHeight(), state == 1 ? highlight : background);
        super.draw(canvas, x, y + padding, state, alphaPercent);
    }
}
