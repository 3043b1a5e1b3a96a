package com.google.android.material.search;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.ui.main.MainActivity;

import analytics.Analytics;
import kotlin.jvm.functions.Function1;
import app.download.ui.MyDownloadFragment;

/**
 * The app's click listeners, chosen by kind. Kind 4: "more" in the
 * back-key dialog closes it and shows the keyboard-theme tab. Kind 5 switches the my-download tab
 * in or out of edit mode. Kind 6
 * hands the clicked view to a Function1 (the theme list's keyboard preview).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                DialogFragment dialog = (DialogFragment) target;
                FragmentActivity activity = dialog.getActivity();
                dialog.dismissAllowingStateLoss();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(0, false);
                }
                Analytics.reportEvent(activity, "redeem_pop", "more_click");
                break;
            }
            case 5: {
                MyDownloadFragment fragment = (MyDownloadFragment) target;
                fragment.editing = !fragment.editing;
                fragment.setEditMode(fragment.editing);
                break;
            }
            case 6:
                ((Function1<View, ?>) target).invoke(view);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
