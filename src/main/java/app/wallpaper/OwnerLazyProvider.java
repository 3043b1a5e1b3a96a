package app.wallpaper;

import androidx.fragment.app.FragmentViewModelLazyKt;

import in.e_2;

import sn.a_2;

import tn.k_2;

/**
 * Supplies the view model store of the lazily resolved owner. The owner is resolved on the first
 * call.
 */
public final class OwnerLazyProvider extends k_2 implements a_2 {
    public final e_2 lazy;

    public OwnerLazyProvider(e_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelLazyKt._access$viewModels$lambda_1(this.lazy).getViewModelStore();
    }
}
