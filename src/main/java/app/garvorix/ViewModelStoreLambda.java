/*
 * Returns the ViewModelStore of the owner held by the lazy, resolving that owner on first use, so
 * the store is only read when a view model is requested.
 */
package app.garvorix;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazy;

    public ViewModelStoreLambda(kotlin.Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
