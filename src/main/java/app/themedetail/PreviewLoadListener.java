package app.themedetail;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.SoundPanelBinding;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import errors.LoadError;
import imageload.LoadCallback;

public final class PreviewLoadListener implements LoadCallback<Drawable> {
    public final ThemeUnlockDialog detailFragment;

    public PreviewLoadListener(ThemeUnlockDialog dialogFragment) {
        this.detailFragment = dialogFragment;
    }

    @Override
    public final void onFailure(LoadError error) {
        SoundPanelBinding binding = this.detailFragment.binding;
        // A callback that arrives after the binding is cleared is ignored quietly.
        if (binding == null) {
            return;
        }
        View loadFailedView = binding.loadFailedView;
        // The failure view is null-checked before being made visible.
        if (loadFailedView != null) {
            loadFailedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // Nothing to do once the preview is shown.
    }
}
