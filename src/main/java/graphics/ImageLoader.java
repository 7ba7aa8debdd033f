package graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import engine.MathUtil;

/** Decodes bitmap resources, drawn for the 480 x 800 layout, and scales them. */
public final class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** The bitmap scaled by the scale mode (MathUtil: 3 to this screen, 100 as is). */
    public Bitmap load(Context context, int resId, int scaleMode) {
        Bitmap bitmap = decode(context, resId);
        return scale(bitmap, MathUtil.scaleWidth(bitmap.getWidth(), scaleMode),
                MathUtil.scaleHeight(bitmap.getHeight(), scaleMode));
    }

    /** The bitmap scaled by the scale set with MathUtil.setScale. */
    public Bitmap load(Context context, int resId) {
        Bitmap bitmap = decode(context, resId);
        return scale(bitmap, bitmap.getWidth() * MathUtil.getScaleX(), bitmap.getHeight() * MathUtil.getScaleY());
    }

    private static Bitmap decode(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private static Bitmap scale(Bitmap bitmap, float width, float height) {
        int w = Math.max(1, (int) width);
        int h = Math.max(1, (int) height);
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        bitmap.recycle();
        return scaled;
    }
}
