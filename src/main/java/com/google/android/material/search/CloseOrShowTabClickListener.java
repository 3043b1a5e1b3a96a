package com.google.android.material.search;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.ui.main.MainActivity;

/**
 * The app's click listeners, chosen by kind. Kind 1: the partner web
 * page's back button leaves the page. Kind 3: "find more" on the saved wallpapers page shows the
 * wallpaper tab. Kind 4: the app menu's toolbar arrow leaves the menu.
 */
public final class CloseOrShowTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseOrShowTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            case 4:
                ((Activity) target).finish();
                break;
            case 3: {
                FragmentActivity activity = ((Fragment) target).getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(1, false);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
