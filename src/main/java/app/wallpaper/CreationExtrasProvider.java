package app.wallpaper;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import in.e_2;

import sn.a_2;

import tn.k_2;

/**
 * Supplies creation extras. These are the owner's defaults when it offers them, otherwise the
 * empty extras, so an owner without a default factory still works.
 */
public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final e_2 lazy;

    public CreationExtrasProvider(e_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner =
                FragmentViewModelLazyKt._access$viewModels$lambda_1(this.lazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
