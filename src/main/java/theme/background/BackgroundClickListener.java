/*
 * Handles a tap on a background choice. It records the chosen background and its holder on the
 * view model; before API 33, if write-storage permission is required and not granted, it asks
 * through a rationale dialog or a direct request and stops there. Otherwise it clears the
 * background's new flag, hides its tag and applies the theme. A tracking event is logged on both
 * paths.
 */
package theme.background;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.tortaren.model.Background;
import com.bralerix.ui.BaseActivity;
import theme.button.TortaRenTracker;
import lanridex.ProgressViewHolder;
import app.util2.PermissionUtils;

public final class BackgroundClickListener implements View.OnClickListener {
    public final ThemeApplyViewModel viewModel;
    public final Background background;
    public final ProgressViewHolder holder;

    public BackgroundClickListener(ThemeApplyViewModel viewModel,
                                   Background background, ProgressViewHolder holder) {
        this.viewModel = viewModel;
        this.background = background;
        this.holder = holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onClick(View view) {
        // Backgrounds whose image value is null or empty are ignored.
        if (TextUtils.isEmpty(background.background)) {
            return;
        }
        // Stored before the permission branch, so the view model keeps the selection even when
        // that branch returns early.
        viewModel.background = background;
        viewModel.holder = holder;

        // The view must belong to a BaseActivity, otherwise this cast throws.
        BaseActivity activity = (BaseActivity) view.getContext();
        // From API 33 on, the write permission check is skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && PermissionUtils.isPermissionRequired(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !PermissionUtils.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (viewModel.fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String text = view.getContext().getString(
                        R.string.permission_rationale_write_external_storage_content,
                        activity.getString(com.kika.modulesystem.R.string.app_name));
                activity.showConfirmDialog(text, new PermissionRequestCallback(viewModel));
            } else {
                // This request and the dialog callback both use request code 3.
                viewModel.fragment.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }
            TortaRenTracker.trackImageCrop((Application) view.getContext().getApplicationContext(),
                    viewModel.background, "check_permission");
            return;
        }

        // Clears this background's new flag in a private preferences file keyed by its id, and
        // hides the tag on the holder.
        if (viewModel.background != null && viewModel.holder != null) {
            Context context = view.getContext();
            Background background = viewModel.background;
            SharedPreferences sp = context.getSharedPreferences("548464864", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(String.valueOf(background.id), false);
            editor.apply();
            viewModel.holder.newTagView.setVisibility(View.GONE);
        }

        TortaRenTracker.trackImageCrop((Application) view.getContext().getApplicationContext(),
                viewModel.background, "set_background");
        viewModel.applyTheme(view);
    }
}
