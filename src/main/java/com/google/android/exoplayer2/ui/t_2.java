package com.google.android.exoplayer2.ui;

import android.view.View;

import app.garvorix.GarvoRixFragment;

/**
 * Click actions of the app, chosen by kind. Kind 1: the keyboard home's partner icon opens the
 * loaded partner entry's link.
 */
public final class t_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            GarvoRixFragment fragment = (GarvoRixFragment) target;
            fragment.getPartnerViewModel().openLink(fragment.requireActivity());
        }
    }
}
