package app.garvorix;

import app.binding.MainScreenBinding;
import in.m_2;

/**
 * Zero-argument callback that moves the pager back to its first page.
 */
public final class ResetTabLambda extends tn.k_2 implements sn.a_2 {
    public final GarvoRixFragment fragment;

    public ResetTabLambda(GarvoRixFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainScreenBinding binding = GarvoRixFragment.getBinding(fragment);
        binding.viewPager.setCurrentItem(0);
        return m_2.a;
    }
}
