/*
 * Stateless two-argument factory, shared through INSTANCE, that builds a ThemeHomeFragment for one
 * tab from a request key and a tab title.
 */
package app.garvorix;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public final class TabFragmentFactory extends kotlin.jvm.internal.Lambda implements Function2 {

    public static final TabFragmentFactory INSTANCE = new TabFragmentFactory();

    public TabFragmentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String key = (String) first;
        String title = (String) second;
        // A null key or title throws here, before any fragment or bundle is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
        Bundle bundle = new Bundle();
        // These two argument names are exactly the ones ThemeHomeFragment.setupViews reads back.
        bundle.putString("request_api_key", key);
        bundle.putString("tab_name", title);
        Fragment fragment = new ThemeHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
