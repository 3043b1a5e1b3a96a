/*
 * Zero-argument function that, each time it is invoked, returns the activity's default ViewModel
 * creation extras. It fails through the Kotlin null check if the activity returns null.
 * WallpaperDetailNewActivity uses it for its wallpaper-list ViewModel.
 */
package com.bralerix.ui.wallpaper.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtrasGetter
        extends
            Lambda
        implements
            Function0 {
    public final ComponentActivity activity;

    public ActivityExtrasGetter(ComponentActivity activity) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        return creationExtras;
    }

}
