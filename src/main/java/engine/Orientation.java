/*
 * Maps a Configuration orientation value to a readable name, giving "undefined" for every other
 * value.
 */
package engine;

import android.content.res.Configuration;

public final class Orientation {

    /** The name of a Configuration orientation value. */
    public static String toName(int orientation) {
        switch (orientation) {
        case Configuration.ORIENTATION_PORTRAIT:
            return "portrait";
        case Configuration.ORIENTATION_LANDSCAPE:
            return "landscape";
        default:
            return "undefined";
        }
    }
}
