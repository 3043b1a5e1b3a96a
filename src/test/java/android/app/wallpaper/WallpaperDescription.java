/*
 * Test support only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
 * method signatures, and the SDK 35 android-all jar the tests run on lacks it, so WallpaperManager
 * can't initialize under the tests without it. Not part of the app.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
