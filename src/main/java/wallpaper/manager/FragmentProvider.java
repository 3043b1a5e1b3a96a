/*
 * Zero-argument function that returns the fragment it was built with. WallpaperManagerFragment
 * wraps it in OwnerProvider so that the fragment itself acts as the view-model owner.
 */
package wallpaper.manager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}
