package lanridex;

import android.Manifest;

import androidx.annotation.NonNull;

import dialogs.ActionDialog;
import dialogs.DialogAction;

/**
 * Handle rationale message.
 *
 */
public final class PermissionRationaleListener implements ActionDialog.ButtonCallback {
    public final ButtonViewHolder holder;

    /**
     * Instantiates a new Permission rationale listener.
     *
     * @param buttonViewHolder the button view holder
     */
    public PermissionRationaleListener(ButtonViewHolder buttonViewHolder) {
        holder = buttonViewHolder;
    }

    @Override
    public void onClick(@NonNull ActionDialog dialog, @NonNull DialogAction which) {
        // Uses request code 4, the same as the direct request in ButtonViewHolder.onClick, so both
        // paths share one code.
        holder.permissionHelper.requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 4);
    }
}
