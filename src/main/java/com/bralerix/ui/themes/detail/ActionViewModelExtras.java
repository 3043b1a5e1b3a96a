/*
 * Supplies the activity's default creation extras on demand. ThemeDetailActivity passes it to
 * ViewModelLazy as the extras source for its ThemeDetailEventViewModel.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewModelExtras extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ActionViewModelExtras(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // ViewModelLazy calls invoke only when the view model is first requested, so the extras
        // are read then and not when this object is built.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
