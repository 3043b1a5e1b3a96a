/*
 * Supplies the owning activity's default view-model creation extras as a no-argument Kotlin
 * function, one of the three providers TryoutKeyboardActivity gives ViewModelLazy. It reads the
 * extras fresh on each call rather than caching them.
 */
package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;

        CreationExtras viewModelExtras = activity.getDefaultViewModelCreationExtras();
        String str = "this.defaultViewModelCreationExtras";
        // Kotlin's null check throws NullPointerException instead of returning null extras.
        Intrinsics.checkNotNullExpressionValue(viewModelExtras, str);
        return viewModelExtras;
    }
}
