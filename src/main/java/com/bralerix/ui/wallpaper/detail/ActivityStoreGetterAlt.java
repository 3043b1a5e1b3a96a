/*
 * Zero-argument function returning the activity's ViewModelStore at invoke time, with a Kotlin
 * null check. It is identical to ActivityStoreGetter and supplies the store for
 * WallpaperDetailNewActivity's unlock ViewModel.
 */
package com.bralerix.ui.wallpaper.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStoreGetterAlt
        extends
            Lambda
        implements
            Function0 {
    public final ComponentActivity activity;

    public ActivityStoreGetterAlt(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
