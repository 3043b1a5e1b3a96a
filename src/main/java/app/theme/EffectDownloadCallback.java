/*
 * Links one effect download to its cell. It shows the cell's spinner when the download is queued
 * and hides it when the download stops or returns a result. When the result is a ButtonEffectItem,
 * it selects that effect through the adapter.
 */
package app.theme;

import android.view.View;

import com.bralerix.tortaren.model.ButtonEffectItem;

import download.progress.ProgressCallback;
import lanridex.ItemViewHolder;

public final class EffectDownloadCallback extends ProgressCallback {
    public final ItemViewHolder holder;
    public final ButtonEffectAdapter adapter;

    public EffectDownloadCallback(ButtonEffectAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onResult(Object result) {
        View progress = this.holder.progressLayout;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }

        // A result of any other type, null included, only hides the spinner.
        if (result instanceof ButtonEffectItem) {
            this.adapter.select((ButtonEffectItem) result);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        View progress = this.holder.progressLayout;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the click listener while it holds the manager's callback-map lock, right after
     * registering this callback.
     */
    public final void showProgress() {
        View progress = this.holder.progressLayout;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }
}
