package engine;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log, tagged with the name of the class they come from.
 */
public final class DEBUG {

    /**
     * Logs text at an android.util.Log priority (3 is DEBUG); levels outside those priorities, such
     * as the widget's 1000 and 1002, are logged as INFO. The source may be a Class or an instance.
     */
    public static void log(int level, Object source, String text) {
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level, tag(source), text);
    }

    public static void trace(Object source, String text) {
        Log.v(tag(source), text);
    }

    private static String tag(Object source) {
        return (source instanceof Class ? (Class<?>) source : source.getClass()).getSimpleName();
    }
}
