/*
 * A Robolectric shadow whose getDrawable returns the system wallpaper bitmap stored in the shadow.
 * When there is none, it returns a 1000 x 900 bitmap filled with one colour. Either bitmap is
 * wrapped in a BitmapDrawable using the application's resources.
 */
package com.RenvoBex.Quizer_Cats;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * The device's part: a wallpaper, which Robolectric's device lacks, handed out as the device
 * does from getDrawable().
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaper extends ShadowWallpaperManager {

    @Implementation
    protected Drawable getDrawable() {
        Bitmap bitmap = getBitmap(WallpaperManager.FLAG_SYSTEM);
        if (bitmap == null) {
            // The menu test expects this same colour at the top-middle pixel of the window, where
            // the wallpaper shows through.
            bitmap = Bitmap.createBitmap(1000, 900, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x4f, 0x83, 0xb8));
        }
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
    }
}
