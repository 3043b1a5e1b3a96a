/*
 * Picks the factory for a lazily created view model: the store owner's default factory when the
 * owner offers one, otherwise the fragment's own default factory.
 */
package app.garvorix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;
    public final kotlin.Lazy lazy;

    public ViewModelFactoryLambda(Fragment fragment, kotlin.Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory activity =
                owner instanceof HasDefaultViewModelProviderFactory ?
                        (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        // Because the assignment sits inside the condition, a null default factory from the owner
        // also falls through to the fragment's factory, and a null result there is rejected by the
        // check below.
        if (activity == null || (factory = activity.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
