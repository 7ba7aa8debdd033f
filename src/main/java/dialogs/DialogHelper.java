package dialogs;

import android.app.Activity;

/**
 * The dialog and sound switches of one activity. Muting turns the window's sound effects off.
 */
public final class DialogHelper {

    private final Activity activity;

    private DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public static DialogHelper create(Activity activity) {
        return new DialogHelper(activity);
    }

    /** The app puts no dialog up, so there is none to allow or bar. */
    public void setActive(boolean active) {
    }

    public boolean isMuted() {
        return !activity.getWindow().getDecorView().isSoundEffectsEnabled();
    }

    public void setMuted(boolean muted) {
        activity.getWindow().getDecorView().setSoundEffectsEnabled(!muted);
    }
}
