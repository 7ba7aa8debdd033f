package engine;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;

/**
 * Turns the Android lifecycle into the hooks of a game activity, and keeps its frame clock.
 */
public abstract class BaseActivity extends Activity {

    private static int screenWidth;

    private static int screenHeight;

    /** Seconds between the last two ticks. */
    public float frameTime;

    private long lastTick;

    private boolean created;

    private boolean active;

    /** Called once the screen size is recorded. */
    public abstract void onCreate();

    public abstract void onAppResume();

    public abstract void onAppPause();

    public abstract void onAppDestroy();

    public abstract void saveState(Bundle state);

    /** Called with the saved state after onCreate(). */
    public abstract void restoreState(Bundle state);

    /** Called on a configuration change; the activity is not created again. */
    public abstract void onOrientationChanged(Configuration configuration);

    /**
     * Type 0 is a key press, key its Android key code. Returns whether the key was used.
     */
    public abstract boolean onKey(byte type, int key);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readScreenSize();
        onCreate();
        created = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onAppResume();
    }

    @Override
    protected void onPause() {
        onAppPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        created = false;
        onAppDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        readScreenSize();
        onOrientationChanged(newConfig);
    }

    /**
     * Back is always taken here, so it never finishes the activity behind onKey's back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onKey((byte) 0, keyCode) || keyCode == KeyEvent.KEYCODE_BACK
                || super.onKeyDown(keyCode, event);
    }

    private void readScreenSize() {
        DisplayMetrics dm = getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReady() {
        return created && active;
    }

    /** Starts the frame clock anew, so the first frame after a pause does not jump. */
    public void resumeApp() {
        lastTick = SystemClock.uptimeMillis();
        active = true;
    }

    public void pauseApp() {
        active = false;
    }

    public void tick() {
        long now = SystemClock.uptimeMillis();
        frameTime = (now - lastTick) / 1000.0f;
        lastTick = now;
    }

    /**
     * Plays the page-change click. The window's sound effects switch, which muting turns off,
     * keeps it silent.
     */
    public void onPageChange() {
        getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
    }
}
