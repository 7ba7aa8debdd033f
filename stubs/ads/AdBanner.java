/*
 * Stand-in for the ad banner (ad services are not rebuilt here): a plain grey box with the word
 * "Ad" in the banner's place. It loads nothing and talks to no network.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.ads.AdSize;

public class AdBanner extends TextView {

    public static final String[] debugKeywords = { "test" };

    private final AdSize size;

    public AdBanner(Activity activity, AdSize size, String publisherId, String[] keywords) {
        super(activity);
        this.size = size;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
    }

    /** The stand-in shows no ads, so keywords choose none. */
    public void setKeywords(String[] keywords) {
    }

    /** The banner's height in pixels. */
    public int getAdHeight() {
        return (int) (size.height * getResources().getDisplayMetrics().density);
    }

    int getAdWidth() {
        return (int) (size.width * getResources().getDisplayMetrics().density);
    }
}
