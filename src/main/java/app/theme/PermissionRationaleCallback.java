/*
 * Dialog button callback for the storage rationale; it asks the effect fragment for write-storage
 * permission with the same request code, 148, that the click listener uses.
 */
package app.theme;

import androidx.annotation.NonNull;

import dialogs.ActionDialog;
import dialogs.DialogAction;

public final class PermissionRationaleCallback implements ActionDialog.ButtonCallback {
    public final ButtonEffectAdapter adapter;

    public PermissionRationaleCallback(ButtonEffectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(@NonNull ActionDialog dialog, @NonNull DialogAction which) {
        this.adapter.owner.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 148);
    }
}
