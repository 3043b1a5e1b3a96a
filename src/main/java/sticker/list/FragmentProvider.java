package sticker.list;

import androidx.fragment.app.Fragment;

import sn.a_2;

import tn.k_2;

/**
 * Supplies the fragment itself as the source of the view model owner.
 */
public final class FragmentProvider extends k_2 implements a_2 {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
