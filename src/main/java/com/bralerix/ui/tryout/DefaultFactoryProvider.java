/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function for
 * ViewModelLazy. ViewModelLazy calls it when the view model is first requested and uses the
 * factory to build that instance.
 */
package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;

        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        String defaultViewModelProviderFactory = "defaultViewModelProviderFactory";

        // Kotlin's null check throws NullPointerException rather than letting a null factory reach
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(factory, defaultViewModelProviderFactory);
        return factory;
    }
}
