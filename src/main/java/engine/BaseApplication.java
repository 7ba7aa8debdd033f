/*
 * Runs the subclass's onAppCreate right after the platform's Application.onCreate; debug mode
 * reads AppFlags.debug.
 */
package engine;

public abstract class BaseApplication extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        onAppCreate();
    }

    public abstract void onAppCreate();

    public static boolean isDebugMode() {
        return AppFlags.debug;
    }
}
