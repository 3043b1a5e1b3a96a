package sticker.list;

import androidx.fragment.app.FragmentViewModelLazyKt;

import in.e_2;

import sn.a_2;

import tn.k_2;

public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final e_2 $viewModel$delegate;

    public ViewModelStoreProvider(e_2 lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // The view model store comes from the lazily resolved owner, which is the fragment here.
        return FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$viewModel$delegate).getViewModelStore();
    }
}
