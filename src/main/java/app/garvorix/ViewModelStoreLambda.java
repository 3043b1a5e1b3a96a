package app.garvorix;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Returns the view model store of the owner held by the lazy. The same lazy is passed to the
 * extras and factory lambdas.
 */
public final class ViewModelStoreLambda extends tn.k_2 implements sn.a_2 {
    public final in.e_2 lazy;

    public ViewModelStoreLambda(in.e_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelLazyKt._access$viewModels$lambda_1(this.lazy).getViewModelStore();
    }
}
