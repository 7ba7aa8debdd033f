/*
 * Stand-in for the ad container (ad services are not rebuilt here): a box of the given size with
 * the banner at its bottom, in the middle. The banner is the input view that the app shows and
 * hides; the container tells its listener when that changes.
 */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import event.FinishListener;

public class AdContainer {

    private final FrameLayout view;

    private final AdBanner banner;

    private final FinishListener listener;

    private boolean lastVisible;

    private int lastOffset;

    public AdContainer(Activity activity, AdBanner banner, int width, int height, FinishListener listener) {
        this.banner = banner;
        this.listener = listener;
        view = new FrameLayout(activity);
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        view.addView(banner, new FrameLayout.LayoutParams(banner.getAdWidth(), banner.getAdHeight(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        lastVisible = isVisible();
        lastOffset = getLayoutOffset();
    }

    public View getView() {
        return view;
    }

    public View getInputView() {
        return banner;
    }

    public boolean isVisible() {
        return banner.getVisibility() == View.VISIBLE;
    }

    /** How far the shown banner pushes the options down; none while it is hidden. */
    public int getLayoutOffset() {
        return isVisible() ? banner.getAdHeight() : 0;
    }

    /** Called every frame: tells the listener when visibility or offset changed since the last call. */
    public void refresh() {
        if (isVisible() != lastVisible || getLayoutOffset() != lastOffset) {
            lastVisible = isVisible();
            lastOffset = getLayoutOffset();
            listener.onFinished();
        }
    }
}
