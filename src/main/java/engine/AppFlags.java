package engine;

/**
 * Build flags. The activity's constructor sets them before anything else of the app runs.
 */
public final class AppFlags {

    public static boolean release;

    public static boolean testing;

    public static boolean debug;
}
