package android.app.wallpaper;

/** The host's part: SDK 35's WallpaperManager names this class, which Robolectric's jar lacks. */
public final class WallpaperDescription {
}
