package com.bralerix.ui.similar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The similar-apps screen. Its action button (MenuClickListener kind 4) closes it.
 */
public final class SimilarAppsActivity extends AppCompatActivity {

    public static void onActionClick(SimilarAppsActivity activity) {
        activity.finish();
    }
}
