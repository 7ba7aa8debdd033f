package com.RenvoBex.Quizer_Cats;

import android.view.ViewRootImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;

/** The device's part: counts the sound effects that reach the window instead of playing them. */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class SoundClicks extends ShadowViewRootImpl {

    static int played;

    @Implementation
    @Override
    public void playSoundEffect(int effectId) {
        played++;
    }
}
