/*
 * Supplies view-model creation extras from a lazily resolved store owner: when invoked it resolves
 * the lazy, and if that owner offers default view-model factories it returns that owner's default
 * creation extras.
 */
package app.garvorix;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazy;

    public CreationExtrasLambda(kotlin.Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory activity =
                owner instanceof HasDefaultViewModelProviderFactory ?
                        (HasDefaultViewModelProviderFactory) owner : null;
        // Owners that do not implement HasDefaultViewModelProviderFactory get CreationExtras.Empty
        // instead of null.
        return activity != null ? activity.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
