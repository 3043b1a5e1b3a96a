package com.applovin.exoplayer2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The app's activity-result callback that ignores the result
 * (the app menu's keyboard-setup launcher).
 */
public final class IgnoreResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
