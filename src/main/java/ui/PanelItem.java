package ui;

import AndroView.AV_View2D;

/**
 * Something a Panel holds: it has an id (-1 for one that takes no taps), a size and a position.
 */
public abstract class PanelItem {

    public final int id;

    private int x;

    private int y;

    protected PanelItem(int id) {
        this.id = id;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** State 1 draws the item pressed, 0 as it is. */
    public abstract void draw(AV_View2D g, int x, int y, byte state, int alphaPercent);

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
