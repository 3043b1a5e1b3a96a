/*
 * Hands the activity's default view-model creation extras to ViewModelLazy as a no-argument Kotlin
 * function. ThemeDetailStyle2Activity passes it along with the store and factory getters, so the
 * lookup only runs when the view model is first requested. A null result fails fast with an
 * exception.
 */
package com.bralerix.ui.themes.detail.style2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity $this_viewModels;

    public ActivityExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
