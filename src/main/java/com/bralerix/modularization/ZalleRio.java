package com.bralerix.modularization;

import androidx.fragment.app.Fragment;

import app.zallerio.CategoryZalleRioFragment;

/** The cool font module: hands the customize+ store its cool font page. */
public final class ZalleRio {
    private static final ZalleRio INSTANCE = new ZalleRio();

    public static ZalleRio getInstance() {
        return INSTANCE;
    }

    public Fragment getBaseCategoryFragment() {
        return new CategoryZalleRioFragment();
    }
}
