/*
 * Keeps a bitmask of the pointer ids that are down, and the start and latest point of pointer 0.
 * AV_View2D.onTouchEvent feeds it each event before passing the touch on. Panel reads
 * isPointerDown(0) to tell a press from a release, since both reach it as action 1.
 */
package AndroView;

import android.view.MotionEvent;

/**
 * Which pointers are down, and where the gesture of the first finger (pointer 0) started and is now.
 */
public final class TouchTracker {

    /**
     * Bit n is set while pointer id n is down: with pointers 0 and 2 down it holds 0b101, which is
     * 5.
     */
    private int downPointers;

    private int startX;

    private int startY;

    private int endX;

    private int endY;

    void update(MotionEvent event) {
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            downPointers |= 1 << pointer;
            if (pointer == 0) {
                startX = endX = (int) event.getX(index);
                startY = endY = (int) event.getY(index);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // A move event carries no action index, so pointer 0's index is looked up. It is -1
            // when pointer 0 is not in the event, and then the end point stays as it was.
            index = event.findPointerIndex(0);
            if (index >= 0) {
                endX = (int) event.getX(index);
                endY = (int) event.getY(index);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            downPointers &= ~(1 << pointer);
            if (pointer == 0) {
                endX = (int) event.getX(index);
                endY = (int) event.getY(index);
            }
            break;
        // A cancel clears every bit but leaves the last start and end points in place.
        case MotionEvent.ACTION_CANCEL:
            downPointers = 0;
            break;
        }
    }

    public boolean isPointerDown(int pointer) {
        return (downPointers & 1 << pointer) != 0;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }
}
