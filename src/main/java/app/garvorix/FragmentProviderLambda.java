/*
 * Zero-argument function that returns the fragment captured at construction; ThemeHomeFragment
 * uses it as the producer of its own view-model store owner.
 */
package app.garvorix;

import androidx.fragment.app.Fragment;

public final class FragmentProviderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProviderLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
