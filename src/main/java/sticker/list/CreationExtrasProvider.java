package sticker.list;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import in.e_2;

import sn.a_2;

import tn.k_2;

public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final e_2 $viewModel$delegate;

    public CreationExtrasProvider(e_2 lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // The owner is resolved lazily on first use, not when the fragment is constructed.
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$viewModel$delegate);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // If the owner has no default factory, CreationExtras.Empty is used, so view model
        // creation still gets a non-null extras object.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
