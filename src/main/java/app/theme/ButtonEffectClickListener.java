/*
 * Handles a tap on an effect cell. Type 100 is ignored and type 0 is selected at once. Other types
 * log a click event and then check storage permission. Below API 33, if write permission is
 * required and not granted, it asks for it, showing a rationale dialog first when the fragment
 * says one should be shown. Otherwise the effect is selected if it already has an image path, or
 * its zip download is queued. ButtonEffectManager listens to that task and holds an
 * EffectDownloadCallback stored under the effect id.
 */
package app.theme;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.ui.BaseActivity;

import java.io.File;

import app.util2.PermissionUtils;
import app.context.AppContextHolder;
import downloader.DownloadManager;
import downloader.DownloadTask;
import lanridex.ItemViewHolder;
import theme.button.ButtonEffectManager;

public final class ButtonEffectClickListener implements View.OnClickListener {
    /**
     * View holder of the tapped cell; its progress layout shows the download spinner.
     */
    public final ItemViewHolder fragment;
    public final ButtonEffectItem effect;
    public final ButtonEffectAdapter adapter;

    public ButtonEffectClickListener(ButtonEffectAdapter adapter, ButtonEffectItem effect, ItemViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.effect = effect;
        this.fragment = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ButtonEffectAdapter buttonEffectAdapter = this.adapter;
        ButtonEffectItem item = this.effect;
        ItemViewHolder holder = this.fragment;

        if (item.getType() != 100) {
            // Stored on the adapter before any prompt, so the permission path can later finish the
            // same selection.
            buttonEffectAdapter.selectedEffect = item;
            buttonEffectAdapter.selectedHolder = holder;

            if (item.getType() == 0) {
                buttonEffectAdapter.select(buttonEffectAdapter.selectedEffect);
            } else {
                int effectId = buttonEffectAdapter.selectedEffect.getId();
                EventLogger.Params params = new EventLogger.Params();
                params.put("button_effect_id", String.valueOf(effectId));
                AppContextHolder.getInstance().getContext();
                EventLogger.log("custom_button_effect", "item_click", "event", params);
                BaseActivity activity = (BaseActivity) view.getContext();
                // From API 33, or when the permission is not required or already granted, the flow
                // goes straight to selecting or downloading.
                if (Build.VERSION.SDK_INT < 33 && PermissionUtils.isPermissionRequired(activity, "android.permission.WRITE_EXTERNAL_STORAGE") && !PermissionUtils.isPermissionGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (buttonEffectAdapter.owner.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        activity.showRationaleDialog(activity.getString(R.string.permission_rationale_write_external_storage_content, new Object[]{activity.getString(com.kika.modulesystem.R.string.app_name)}), new PermissionRationaleCallback(buttonEffectAdapter));
                    } else {
                        // Request code 148 identifies this request when the fragment receives the
                        // permission result.
                        buttonEffectAdapter.owner.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 148);
                    }
                } else {
                    ButtonEffectItem buttonEffectItem = buttonEffectAdapter.selectedEffect;
                    ItemViewHolder itemViewHolder = buttonEffectAdapter.selectedHolder;
                    // A non-empty current image path means the effect's files are already present,
                    // so it is applied without a download.
                    if ((buttonEffectItem != null) && !TextUtils.isEmpty(buttonEffectItem.getCurrentImagePath())) {
                        buttonEffectAdapter.select(buttonEffectItem);
                    } else {
                        ButtonEffectManager effectManager = ButtonEffectManager.getInstance();
                        EffectDownloadCallback downloadCallback = new EffectDownloadCallback(buttonEffectAdapter, itemViewHolder);
                        // The zip is named after the effect id, for example 12.zip, inside the
                        // manager's effect folder.
                        File file = effectManager.getEffectFile(buttonEffectItem.getId() + ".zip");
                        DownloadTask task = DownloadManager.Holder.INSTANCE.createTask(buttonEffectItem.getDownloadUrl(), file.getAbsolutePath());
                        task.setListener(effectManager);
                        task.priority = 10;
                        // The request carries the item as its tag, so the item travels with the
                        // task the manager is told about.
                        task.request.tag = buttonEffectItem;
                        // The callback is registered under the effect ID, and the cell's spinner
                        // is shown immediately, before the download can end.
                        synchronized(effectManager.pendingCallbacks) {
                            effectManager.pendingCallbacks.put(buttonEffectItem.getId(), downloadCallback);
                            downloadCallback.showProgress();
                        }
                        // Queued only after the callback is in the map, so the callback is already
                        // registered when the download first reports.
                        DownloadManager.Holder.INSTANCE.enqueue(task);
                    }
                }
            }
        }
    }
}
