/*
 * Two-argument function that builds a WallpaperListFragment for a tab and stores the request key
 * and tab name in its arguments bundle. One shared instance is exposed.
 */
package wallpaper.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperFragmentFactory extends Lambda implements Function2 {
    public static final WallpaperFragmentFactory instance = new WallpaperFragmentFactory();

    public WallpaperFragmentFactory() {
        // Arity 2 tells the Kotlin runtime that this lambda takes two arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object keyArg, Object titleArg) {
        String key = (String) keyArg;
        String title = (String) titleArg;
        // Both arguments must be non-null strings, so a null fails here before any fragment is
        // built.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        WallpaperListFragment.Companion companion = WallpaperListFragment.companion;
        Bundle bundle = new Bundle();
        bundle.putString("request_api_key", key);
        bundle.putString("tab_name", title);
        Fragment wallpaperListFragment = new WallpaperListFragment();
        wallpaperListFragment.setArguments(bundle);
        return wallpaperListFragment;
    }
}
