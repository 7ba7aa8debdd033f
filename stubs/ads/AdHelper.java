/*
 * Stand-in for the ad helper (ad services are not rebuilt here): it hands the activity's pause
 * and resume to the banner, which takes no input while paused.
 */
package ads;

public class AdHelper {

    private AdBanner banner;

    public void attach(AdBanner banner) {
        this.banner = banner;
    }

    public void resume() {
        banner.setEnabled(true);
    }

    public void pause() {
        banner.setEnabled(false);
    }
}
