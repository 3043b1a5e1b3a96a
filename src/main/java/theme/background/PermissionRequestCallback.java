/*
 * Dialog button callback that asks the view model's fragment for write-storage permission with
 * request code 3 whichever button is reported, the same request BackgroundClickListener makes when
 * no rationale is shown.
 */
package theme.background;

import android.Manifest;

import androidx.annotation.NonNull;

import dialogs.ActionDialog;
import dialogs.DialogAction;

public final class PermissionRequestCallback implements ActionDialog.ButtonCallback {
    public final ThemeApplyViewModel viewModel;

    public PermissionRequestCallback(ThemeApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(@NonNull ActionDialog dialog,
                        @NonNull DialogAction which) {
        viewModel.fragment.requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }
}
