/*
 * A no-argument function object that, each time it is invoked, returns the captured activity's
 * default view model creation extras. It fails fast with a NullPointerException carrying the
 * quoted message if the activity returns null.
 */
package com.bralerix.ui.themes.detail.style2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as ActivityExtrasGetter, but it supplies creation extras for the ThemeDetailEventViewModel
 * lazy property.
 */
public final class EventViewModelExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Captured at construction but read only inside invoke, so the extras come from the activity
     * as it is when invoked.
     */
    public final ComponentActivity $this_viewModels;

    public EventViewModelExtrasGetter(ComponentActivity componentActivity) {
        // The 0 passed up is the function's arity, matching Function0.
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
