package AndroView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import engine.BaseActivity;

import ui.PanelItem;

/**
 * A view that draws itself in a frame loop: while its activity is active, every frame is drawn
 * by drawMenu into a bitmap of the view's size, which onDraw shows.
 */
public class AV_View2D extends View implements Runnable {

    private static final int FRAME_MILLIS = 16;

    public Paint debugPaint = new Paint();

    public final TouchTracker touchTracker = new TouchTracker();

    /** The panel item under the press, if any. */
    public PanelItem pressedItem;

    private BaseActivity activity;

    private Bitmap frame;

    private Canvas canvas;

    private int saveCount;

    public AV_View2D(Context context) {
        super(context);
    }

    /** Starts the frame loop of the given activity. */
    public void prepare(Context context) {
        activity = (BaseActivity) context;
        post(this);
    }

    /** Lays the view out again, after a rotation; the next frame takes the new size. */
    public void relayout() {
        requestLayout();
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isActive() && getWidth() > 0 && getHeight() > 0) {
            if (frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight()) {
                frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(frame);
            }
            saveCount = canvas.save();
            drawMenu(this);
            canvas.restoreToCount(saveCount);
            invalidate();
        }
        postDelayed(this, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas screen) {
        if (frame != null) {
            screen.drawBitmap(frame, 0, 0, null);
        }
    }

    /** Draws one frame on g, this view. */
    protected void drawMenu(AV_View2D g) {
    }

    /** The canvas of the frame being drawn. */
    public Canvas getCanvas() {
        return canvas;
    }

    public void drawBitmap(Bitmap bitmap, int x, int y, Paint paint, int alphaPercent) {
        drawBitmap(canvas, bitmap, x, y, paint, alphaPercent);
    }

    /** Draws the bitmap with the paint's alpha taken down to alphaPercent. */
    public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, Paint paint, int alphaPercent) {
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha * alphaPercent / 100);
        canvas.drawBitmap(bitmap, x, y, paint);
        paint.setAlpha(alpha);
    }

    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    /** Ends what was drawn so far: the translations made since the frame or the last flush go. */
    public void flush() {
        canvas.restoreToCount(saveCount);
        saveCount = canvas.save();
    }

    /**
     * Action 1 is a press or release (touchTracker tells which), action 2 a move of the first finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchTracker.update(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            onTouch(event.getPointerId(index), (byte) 1, (int) event.getX(index), (int) event.getY(index));
            break;
        case MotionEvent.ACTION_MOVE:
            onTouch(event.getPointerId(0), (byte) 2, (int) event.getX(0), (int) event.getY(0));
            break;
        }
        return true;
    }

    public boolean onTouch(int pointer, byte action, int x, int y) {
        return false;
    }

    /** Reached by the id of a tapped panel item. */
    public void onMenuAction(int id) {
    }
}
