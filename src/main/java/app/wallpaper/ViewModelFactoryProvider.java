/*
 * Picks the ViewModelProvider.Factory for a fragment-scoped ViewModel. It resolves the lazily held
 * owner and uses that owner's default factory when it has one; otherwise it falls back to the
 * fragment's own default factory. WallpaperSetDialog pairs it with OwnerLazyProvider over the same
 * Lazy, so the store and the factory come from one owner.
 */
package app.wallpaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner =
                ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory =
                    hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // A null here means either the owner has no default factory support or it returned no
        // factory; both cases fall through to the fragment's factory.
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 =
                this.fragment.getDefaultViewModelProviderFactory();
        // The fragment's factory is checked for null, so a missing one fails here rather than
        // later in ViewModel creation.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
