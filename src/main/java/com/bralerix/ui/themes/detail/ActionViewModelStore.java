/*
 * Supplies the activity's own ViewModelStore. ThemeDetailActivity passes it to ViewModelLazy,
 * which keeps its ThemeDetailEventViewModel there, tied to this activity.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ActionViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Read lazily on first view-model access; the activity must be attached to its application
        // by then.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
