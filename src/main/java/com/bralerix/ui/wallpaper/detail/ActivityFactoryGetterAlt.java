/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory at invoke
 * time and fails on null through the Kotlin check. It is identical in behaviour to
 * ActivityFactoryGetter and is used when WallpaperDetailNewActivity first asks for its unlock
 * ViewModel.
 */
package com.bralerix.ui.wallpaper.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFactoryGetterAlt
        extends
            Lambda
        implements
            Function0 {
    public final ComponentActivity activity;

    public ActivityFactoryGetterAlt(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity
                .getDefaultViewModelProviderFactory();
        Intrinsics
                .checkNotNullExpressionValue(
                        defaultViewModelProviderFactory,
                        "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
