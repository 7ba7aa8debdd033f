package engine;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Maps the layout values of the app, written for a 480 x 800 portrait screen, to the pixels of
 * this screen. Scale mode 3 scales to this screen; mode 100 keeps a value as it is.
 */
public final class MathUtil {

    private static final float LAYOUT_WIDTH = 480;

    private static final float LAYOUT_HEIGHT = 800;

    private static int screenWidth = 480;

    private static int screenHeight = 800;

    private static float bitmapScaleX = 1;

    private static float bitmapScaleY = 1;

    /** Reads the real screen size. */
    public static void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /** Swaps the screen sides when a rotation makes the longer side point the other way. */
    public static void setOrientation(int orientation) {
        if ((orientation == Configuration.ORIENTATION_LANDSCAPE) != (screenWidth > screenHeight)) {
            int width = screenWidth;
            screenWidth = screenHeight;
            screenHeight = width;
        }
    }

    public static float scaleX(float x, int mode) {
        return mode == 3 ? x * screenWidth / LAYOUT_WIDTH : x;
    }

    public static float scaleY(float y, int mode) {
        return mode == 3 ? y * screenHeight / LAYOUT_HEIGHT : y;
    }

    public static float scaleWidth(float width, int mode) {
        return scaleX(width, mode);
    }

    public static float scaleHeight(float height, int mode) {
        return scaleY(height, mode);
    }

    /** Scales a value by the same factor on both axes: the smaller of the two screen ratios. */
    public static float scale(float value, int mode) {
        return value * scaleFactor(1, mode);
    }

    public static float scale(float value) {
        return scale(value, 3);
    }

    public static float scaleFactor(float factor, int mode) {
        return mode == 3 ? factor * Math.min(screenWidth / LAYOUT_WIDTH, screenHeight / LAYOUT_HEIGHT) : factor;
    }

    /** The scale of the bitmaps that ImageLoader's two-argument load returns. */
    public static void setScale(float x, float y) {
        bitmapScaleX = x;
        bitmapScaleY = y;
    }

    public static float getScaleX() {
        return bitmapScaleX;
    }

    public static float getScaleY() {
        return bitmapScaleY;
    }
}
