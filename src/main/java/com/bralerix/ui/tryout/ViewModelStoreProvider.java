/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function for ViewModelLazy, so
 * the view model lives in the store the activity keeps across configuration changes. A null store
 * makes Kotlin's check throw NullPointerException instead of returning it.
 */
package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;

        ViewModelStore viewModelStore = activity.getViewModelStore();
        String str = "viewModelStore";
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
        return viewModelStore;
    }
}
