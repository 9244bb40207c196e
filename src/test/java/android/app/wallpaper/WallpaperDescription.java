// Test-tree placeholder: Robolectric 4.18.1's WallpaperManager shadow names this class, which
// arrives only with SDK 36; the SDK 35 host needs a class of that name to load the shadow.
package android.app.wallpaper;

/**
 * Has no members, since only the class name has to resolve.
 */
public final class WallpaperDescription {
}
