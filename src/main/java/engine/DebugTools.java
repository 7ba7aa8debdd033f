package engine;

import android.os.StrictMode;
import android.os.SystemClock;

/**
 * Debug aids, which the application runs in debug mode only.
 */
public final class DebugTools {

    private long startTime;

    /** Reports disk and network work on the main thread, and leaked resources, to the log. */
    public void init() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    /** Starts the clock that check reports. */
    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    /** Logs the heap in use and the time since start. */
    public void check() {
        Runtime runtime = Runtime.getRuntime();
        DEBUG.log(3, this, "heap " + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + " of "
                + runtime.maxMemory() / 1024 + " KiB, " + (SystemClock.uptimeMillis() - startTime)
                + " ms since start");
    }
}
