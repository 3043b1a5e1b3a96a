/*
 * Zero-argument callback that moves the fragment's main-screen view pager back to its first page,
 * returning Unit as a Kotlin function must.
 */
package app.garvorix;

import app.binding.MainScreenBinding;
import kotlin.Unit;

public final class ResetTabLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GarvoRixFragment fragment;

    public ResetTabLambda(GarvoRixFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainScreenBinding binding = GarvoRixFragment.bindingOf(fragment);
        binding.viewPager.setCurrentItem(0);
        return Unit.INSTANCE;
    }
}
