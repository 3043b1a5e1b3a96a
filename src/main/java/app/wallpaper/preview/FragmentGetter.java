/*
 * Returns the fragment it was built with; it is the first link in the chain that resolves a
 * fragment-scoped ViewModelStoreOwner.
 */
package app.wallpaper.preview;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
