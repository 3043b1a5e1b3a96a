package com.bralerix.tortaren.crop;

import androidx.activity.ComponentActivity;

import sn.a_2;

import tn.k_2;

/**
 * Supplies the activity's default creation extras to the factory when the view model is created.
 */
public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
