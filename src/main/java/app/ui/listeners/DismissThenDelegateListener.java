package app.ui.listeners;

import androidx.annotation.NonNull;

/**
 * Closes the dialog first and then passes the same dialog and action on.
 */
public final class DismissThenDelegateListener implements h.g_2.d_2 {

    public DismissThenDelegateListener(h.g_2.d_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(@NonNull h.g_2 dialog, @NonNull h.b_2 action) {
        dialog.dismiss();
        this.delegate.a(dialog, action);
    }

    public final h.g_2.d_2 delegate;
}
