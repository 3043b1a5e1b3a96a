package theme.background;

import android.Manifest;

import androidx.annotation.NonNull;

/**
 * Confirm callback for the rationale dialog. It requests the storage permission with the same
 * request code 3 as BackgroundClickListener.
 */
public final class PermissionRequestCallback implements h.g_2.d_2 {
    public final ThemeApplyViewModel viewModel;

    public PermissionRequestCallback(ThemeApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(@NonNull h.g_2 dialog,
                        @NonNull h.b_2 which) {
        viewModel.fragment.requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }
}
