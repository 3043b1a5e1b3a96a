/*
 * A no-argument function object that returns the captured activity's default
 * ViewModelProvider.Factory each time it is invoked. It throws a NullPointerException with the
 * quoted message if the activity returns null, so a caller never receives a null factory.
 */
package com.bralerix.ui.themes.detail.style2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as ActivityFactoryGetter, but it serves the ThemeDetailEventViewModel lazy property of the
 * activity.
 */
public final class EventViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    /**
     * The activity is kept as given and read only on invoke.
     */
    public EventViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
