package app.wallpaper;

import androidx.fragment.app.Fragment;

import sn.a_2;

import tn.k_2;

/**
 * Zero-argument supplier that returns the given fragment itself, used to resolve the view model's
 * owner.
 */
public final class FragmentProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
