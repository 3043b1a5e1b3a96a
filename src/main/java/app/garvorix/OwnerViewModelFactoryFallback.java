/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. The store owner held in
 * lazy is asked first, and the fragment's own default factory is used when the owner offers none.
 */
package app.garvorix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerViewModelFactoryFallback extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public OwnerViewModelFactoryFallback(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading lazy resolves the owner once; later calls reuse the same object.
        ViewModelStoreOwner ownerObj = ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultFactory;
        if (ownerObj instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultFactory = (HasDefaultViewModelProviderFactory) ownerObj;
        } else {
            hasDefaultFactory = null;
        }

        ViewModelProvider.Factory defaultVmFactory;
        // Two ways lead to the fallback: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it does but returns a null factory.
        if (hasDefaultFactory != null) {
            defaultVmFactory = hasDefaultFactory.getDefaultViewModelProviderFactory();
            if (defaultVmFactory != null) {
                return defaultVmFactory;
            }
        }

        // Example: when the owner is this same fragment, both paths end at the fragment's default
        // factory. The not-null check throws if that factory is null.
        defaultVmFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultVmFactory, "defaultViewModelProviderFactory");
        return defaultVmFactory;
    }
}
