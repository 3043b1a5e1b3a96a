package app.ui.listeners;

import androidx.annotation.NonNull;

/**
 * delegate is always null, so this listener only dismisses the dialog.
 */
public final class DismissDialogListener implements h.g_2.d_2 {

    public DismissDialogListener() {
    }

    @Override
    public final void a(@NonNull h.g_2 dialog, @NonNull h.b_2 action) {
        dialog.dismiss();
        h.g_2.d_2 callback = this.delegate;
        if (callback != null) {
            callback.a(dialog, action);
        }

    }

    public final h.g_2.d_2 delegate = null;
}
