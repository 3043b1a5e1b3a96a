/*
 * Wraps one fixed Fragment as a no-argument function that returns it unchanged on every call, so
 * it can start a lazy owner lookup.
 */
package app.garvorix;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return fragment;
    }
}
