package app.garvorix;

import androidx.fragment.app.Fragment;

/**
 * Supplies the given fragment as the owner from which the view model is resolved.
 */
public final class FragmentProviderLambda extends tn.k_2 implements sn.a_2 {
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
