/*
 * Yields the default creation extras of the ViewModelStoreOwner held by a Lazy. When the owner
 * does not implement HasDefaultViewModelProviderFactory, it falls back to CreationExtras.Empty.
 * Calling invoke reads the Lazy, so the owner is resolved at that point.
 */
package app.wallpaper.preview;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // A value that is not a ViewModelStoreOwner fails this cast with ClassCastException.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // An owner without default-factory support takes the Empty branch rather than returning
        // null.
        return hasDefaultViewModelProviderFactory != null
                ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
