/*
 * Supplies the activity's default view-model creation extras as a no-argument Kotlin function, so
 * ThemeContentActivity's ViewModelLazy reads them only when the view model is first built.
 */
package com.bralerix.ui.theme.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProducer(ComponentActivity componentActivity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
