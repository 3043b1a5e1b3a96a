/*
 * Zero-argument function that returns the ViewModelStore of the owner held in the shared lazy.
 * Reading the lazy produces that owner on first use.
 */
package sticker.list;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $viewModel$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the lazy's value is not a ViewModelStoreOwner.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModel$delegate.getValue()).getViewModelStore();
    }
}
