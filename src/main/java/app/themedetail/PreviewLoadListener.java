/*
 * Glide listener for a Drawable request that acts only when the load fails. On failure it finds a
 * view with id loadFailedView under the dialog's binding root and makes it visible. Both callbacks
 * return false, so Glide still runs its own target handling on failure and on success.
 */
package app.themedetail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ikeyboard.theme.simple.chat.R;

import app.binding.SoundPanelBinding;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PreviewLoadListener implements RequestListener<Drawable> {
    public final ThemeUnlockDialog detailFragment;

    public PreviewLoadListener(ThemeUnlockDialog dialogFragment) {
        this.detailFragment = dialogFragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        SoundPanelBinding binding = (SoundPanelBinding) this.detailFragment.binding;
        // A null binding means the dialog's view no longer exists, so the failure is ignored and
        // no views are touched.
        if (binding == null) {
            return false;
        }
        // findViewById returns null when the layout has no view with that id, hence the guard
        // below.
        View loadFailedView = binding.getRoot().findViewById(R.id.loadFailedView);
        if (loadFailedView != null) {
            loadFailedView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Nothing to do once the preview is shown.
        return false;
    }
}
