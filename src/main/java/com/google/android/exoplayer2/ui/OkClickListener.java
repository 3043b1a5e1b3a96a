package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import analytics.Analytics;

/**
 * The app's click listeners, chosen by {@code kind}. Kind 3: "ok" in the exit dialog closes it and
 * finishes the app's screen. Kind 2: "ok" on the wallpaper result screen.
 */
public final class OkClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public OkClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            DialogFragment dialog = (DialogFragment) target;
            Analytics.reportEvent(dialog.getContext(), "exit_pop", "ok");
            dialog.dismissAllowingStateLoss();
            if (dialog.getActivity() != null) {
                dialog.getActivity().finish();
            }
        } else if (kind == 2) {
            // Kind 2: "ok" on the applied card of the wallpaper result screen; the screen handles it.
            if (view.getContext() instanceof View.OnClickListener) {
                ((View.OnClickListener) view.getContext()).onClick(view);
            }
        }
    }
}
