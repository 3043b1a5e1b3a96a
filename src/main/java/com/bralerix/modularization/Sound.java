package com.bralerix.modularization;

import androidx.fragment.app.Fragment;

import app.sound.CategorySoundFragment;

/** The key sound module: hands the customize+ store its sound page. */
public final class Sound {
    private static final Sound INSTANCE = new Sound();

    public static Sound getInstance() {
        return INSTANCE;
    }

    public Fragment getBaseCategoryFragment() {
        return new CategorySoundFragment();
    }
}
