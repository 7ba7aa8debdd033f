/*
 * Stand-in for the ad SDK's banner size (the ad SDK is not rebuilt here): its one size, the
 * 320 x 50 dp banner.
 */
package com.google.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    /** Size in dp. */
    public final int width;

    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
