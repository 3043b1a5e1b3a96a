/*
 * Supplies, on each invoke, the default ViewModel creation extras of the activity hosting the
 * fragment, as a no-argument Kotlin function object.
 */
package app.wallpaper.preview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // invoke is only valid while it is attached; the not-null check then guards the returned
        // extras.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public ActivityCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
