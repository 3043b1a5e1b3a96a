package com.google.android.material.search;

import android.view.View;

import app.download.ui.MyDownloadFragment;

/**
 * The app's click listeners that the callers name d_2(target, kind): kind 5 switches the
 * my-download tab in or out of edit mode.
 */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        MyDownloadFragment fragment = (MyDownloadFragment) target;
        fragment.editing = !fragment.editing;
        fragment.setEditMode(fragment.editing);
    }
}
