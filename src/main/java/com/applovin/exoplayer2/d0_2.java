package com.applovin.exoplayer2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The app's activity-result callbacks that the callers name d0_2. {@code j}: ignores the result
 * (the app menu's keyboard-setup launcher).
 */
public final class d0_2 implements ActivityResultCallback<ActivityResult> {
    public static final d0_2 j = new d0_2();

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
