package com.bralerix.tortaren.crop;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import sn.a_2;

import tn.k_2;

/**
 * Supplies the activity's default ViewModel factory when the lazy view model is first created.
 */
public final class ViewModelFactoryProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
