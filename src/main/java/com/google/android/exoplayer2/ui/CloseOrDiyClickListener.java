package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.view.View;

import app.garvorix.GarvoRixFragment;
import app.sticker.preview.ZalteLinDialog;

/**
 * Click actions of the app, chosen by kind. Kind 2: the sticker preview dialog's close icon
 * dismisses it. Kind 4: the keyboard home's DIY button opens the theme
 * creator, com.bralerix.tortaren.TortaRenActivity, when the app has it.
 */
public final class CloseOrDiyClickListener implements View.OnClickListener {
    public static final String THEME_CREATOR = "com.bralerix.tortaren.TortaRenActivity";

    private final Object target;
    private final int kind;

    public CloseOrDiyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((ZalteLinDialog) target).dismiss();
        } else if (kind == 4) {
            GarvoRixFragment fragment = (GarvoRixFragment) target;
            Intent intent = new Intent().setClassName(fragment.requireContext(), THEME_CREATOR);
            if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                fragment.startActivity(intent);
            }
        }
    }
}
