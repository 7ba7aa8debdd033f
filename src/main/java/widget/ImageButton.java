/*
 * Splits text into lines when built or on setText, then draws them one text size apart, starting
 * from a baseline one ascent below the top. Its height is the line count times the text size,
 * rounded up.
 */
package widget;

import java.util.ArrayList;

import AndroView.AV_View2D;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.MathUtil;

import ui.PanelItem;

/**
 * Text wrapped to a width, newlines kept, drawn with its paint as the paint is at draw time.
 * Align 0 puts each line at the left, 1 in the middle.
 */
public class ImageButton extends PanelItem {

    private final Paint paint;

    private final int width;

    private final byte align;

    private String[] lines;

    public ImageButton(int id, String text, Paint paint, int width, byte align, int scaleMode) {
        super(id);
        this.paint = paint;
        // The width is scaled once here, so it keeps the screen size in force at construction.
        this.width = (int) MathUtil.scaleWidth(width, scaleMode);
        this.align = align;
        setText(text);
    }

    public void setText(char[] text) {
        setText(new String(text));
    }

    public void setText(String text) {
        ArrayList<String> wrapped = new ArrayList<String>();
        // The -1 limit keeps trailing empty pieces, so "a\n" gives two lines, the second one
        // empty.
        for (String rest : text.split("\n", -1)) {
            do {
                // breakText counts the characters that fit in the width. At least one is taken so
                // that a width too narrow for any character still moves on.
                int end = rest.isEmpty() ? 0 : Math.max(1, paint.breakText(rest, true, width, null));
                // When the cut falls inside the text, it moves back to the last space at or before
                // it, unless that space is at index 0. The trim then drops the space so the next
                // line doesn't begin with it.
                if (end < rest.length() && rest.lastIndexOf(' ', end) > 0) {
                    end = rest.lastIndexOf(' ', end);
                }
                wrapped.add(rest.substring(0, end));
                rest = rest.substring(end).trim();
            } while (rest.length() > 0);
        }
        lines = wrapped.toArray(new String[wrapped.size()]);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(lines.length * paint.getTextSize());
    }

    @Override
    public void draw(AV_View2D g, int x, int y, byte state, int alphaPercent) {
        draw(g.getCanvas(), x, y, state, alphaPercent);
    }

    public void draw(Canvas canvas, int x, int y, byte state, int alphaPercent) {
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha * alphaPercent / 100);
        // ascent is negative, so subtracting it puts the first baseline below y.
        float baseline = y - paint.ascent();
        for (String line : lines) {
            float left = align == 1 ? (width - paint.measureText(line)) / 2 : 0;
            canvas.drawText(line, x + left, baseline, paint);
            baseline += paint.getTextSize();
        }
        paint.setAlpha(alpha);
    }
}
