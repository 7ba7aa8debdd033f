package ui;

import java.util.ArrayList;

import AndroView.AV_View2D;

import engine.MathUtil;

/**
 * Items placed at layout coordinates. A press on an item with an id makes it the view's pressed
 * item; a release over that same item hands its id to the view's onMenuAction.
 */
public class Panel {

    protected final AV_View2D view;

    private final ArrayList<PanelItem> items = new ArrayList<PanelItem>();

    public Panel(AV_View2D view) {
        this.view = view;
    }

    public void add(PanelItem item, int x, int y) {
        item.setPosition((int) MathUtil.scaleX(x, 3), (int) MathUtil.scaleY(y, 3));
        items.add(item);
    }

    public void removeChildren() {
        items.clear();
    }

    public void draw(AV_View2D g) {
        for (PanelItem item : items) {
            item.draw(g, item.getX(), item.getY(), (byte) (item == view.pressedItem ? 1 : 0), 100);
        }
    }

    public boolean onTouch(int pointer, byte action, int x, int y) {
        if (action != 1) {
            return false;
        }
        PanelItem item = itemAt(x, y);
        if (view.touchTracker.isPointerDown(0)) {
            view.pressedItem = item;
            return item != null;
        }
        PanelItem pressed = view.pressedItem;
        view.pressedItem = null;
        if (pressed == null || pressed != item) {
            return false;
        }
        view.onMenuAction(item.id);
        return true;
    }

    private PanelItem itemAt(int x, int y) {
        for (PanelItem item : items) {
            if (item.id != -1 && x >= item.getX() && x < item.getX() + item.getWidth()
                    && y >= item.getY() && y < item.getY() + item.getHeight()) {
                return item;
            }
        }
        return null;
    }
}
