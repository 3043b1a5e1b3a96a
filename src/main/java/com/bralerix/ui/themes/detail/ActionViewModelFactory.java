/*
 * Supplies the activity's default ViewModelProvider factory on demand. ThemeDetailActivity passes
 * it to ViewModelLazy, which uses it to build the ThemeDetailEventViewModel.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ActionViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is read at invoke time, when the view model is first requested, so the
        // activity must already be attached by then.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
