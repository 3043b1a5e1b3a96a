/*
 * Produces the ViewModelStore of the lazily resolved owner, so the owner is resolved the first
 * time the store is asked for.
 */
package app.wallpaper;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerLazyProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public OwnerLazyProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
