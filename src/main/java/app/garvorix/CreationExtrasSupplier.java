/*
 * Produces the CreationExtras for a view model from a lazily resolved store owner. Reading lazy
 * yields the owner; if that owner offers default providers, its default extras are returned,
 * otherwise the shared empty extras.
 */
package app.garvorix;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultFactory = null;

        // getValue resolves the owner on the first call and reuses it afterwards; the cast fails
        // if lazy holds something that is not a store owner.
        ViewModelStoreOwner viewModelStoreOwner = ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue());
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        }

        return hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
