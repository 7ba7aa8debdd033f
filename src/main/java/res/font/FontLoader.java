package res.font;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {

    /** The typeface in the app's assets under that name. */
    public static Typeface load(Context context, String asset) {
        return Typeface.createFromAsset(context.getAssets(), asset);
    }
}
