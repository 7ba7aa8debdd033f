package dialogs;

import android.app.Activity;

/**
 * The dialog and sound switches of one activity. Muting turns the window's sound effects off.
 */
public final class DialogHelper {

    private final Activity activity;

    /** Whether the helper may put its dialogs up. */
    private boolean active;

    private DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public static DialogHelper create(Activity activity) {
        return new DialogHelper(activity);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isMuted() {
        return !activity.getWindow().getDecorView().isSoundEffectsEnabled();
    }

    public void setMuted(boolean muted) {
        activity.getWindow().getDecorView().setSoundEffectsEnabled(!muted);
    }
}
