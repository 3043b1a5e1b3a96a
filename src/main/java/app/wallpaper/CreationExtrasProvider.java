/*
 * Supplies the CreationExtras for a lazily created ViewModel. It resolves the lazily held
 * ViewModelStoreOwner and returns that owner's default creation extras, or the empty extras when
 * the owner offers none.
 */
package app.wallpaper;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner =
                ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // Owners that do not implement HasDefaultViewModelProviderFactory get
        // CreationExtras.Empty, so ViewModel creation still goes ahead, just with no extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
