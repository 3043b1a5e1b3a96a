/*
 * Returns the ViewModelStore of the owner held by lazy, resolving that owner on the first call; a
 * view model lazy uses it to decide where instances are kept.
 */
package app.garvorix;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }
}
