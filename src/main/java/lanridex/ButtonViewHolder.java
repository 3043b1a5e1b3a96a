/*
 * Binds one button-style item in a list and, on click, logs analytics, then either asks for
 * storage write permission or applies or downloads the item. applyOrDownload branches on the
 * item's status: status 2 is selected through the adapter, status 1 is left alone, and any other
 * status starts a zip download whose progress callback is registered with ButtonManager by item
 * id. The applyHandler and customizeHandler fields are cast to ButtonAdapter, so the objects
 * passed in must be ButtonAdapter instances. buttonItem is set from outside after construction.
 */
package lanridex;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ButtonAdapter;
import app.util2.PermissionUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.ui.BaseActivity;

import downloader.DownloadManager;
import downloader.DownloadTask;

import app.context.AppContextHolder;

import theme.button.ButtonManager;
import theme.button.TortaRenTracker;
import theme.creator.fragment.ButtonStyleFragment;

import java.io.File;

/**
 * View holder for button.
 *
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The Layout.
     */
    public View layout;
    /**
     * The Button.
     */
    public AppCompatImageButton button;
    /**
     * Registered in ButtonManager's downloading map under the item id when a download starts, and
     * told progress 0 at once.
     */
    public ProgressCallback progressCallback;
    public CustomizeHandler customizeHandler;
    public ButtonStyleFragment permissionHelper;
    public ApplyHandler applyHandler;
    /**
     * The Button item.
     */
    public ButtonItem buttonItem;
    public View selectedCircle;
    public View retryLayout;
    public View progressLayout;

    /**
     * Instantiates a new Button view holder.
     *
     * @param itemView                              the item view
     * @param buttonSelectedCallback                the button selected callback
     * @param updateApplyHandler                    the download progress callback
     * @param permissionController                  the permission helper fragment
     * @param buttonActionListener                  the button action listener
     */
    public ButtonViewHolder(View itemView,
                                  ApplyHandler buttonSelectedCallback,
                                  ProgressCallback updateApplyHandler,
                                  ButtonStyleFragment permissionController,
                                  CustomizeHandler buttonActionListener) {
        super(itemView);
        applyHandler = buttonSelectedCallback;
        progressCallback = updateApplyHandler;
        layout = itemView.findViewById(R.id.view_custom_theme_button_item_button_layout);
        button = itemView.findViewById(R.id.view_custom_theme_button_item_button);
        // The button, the selected circle and the retry layout share one click handler, so a tap
        // on any of them runs the same permission-then-apply flow.
        button.setOnClickListener(this);
        selectedCircle = itemView.findViewById(R.id.view_custom_theme_button_item_selected_circle);
        selectedCircle.setOnClickListener(this);
        progressLayout = itemView.findViewById(R.id.view_custom_theme_button_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.view_custom_theme_button_item_retry_layout);
        retryLayout.setOnClickListener(this);

        permissionHelper = permissionController;
        customizeHandler = buttonActionListener;
    }

    public void applyOrDownload() {
        String customLabel = "default";

        // With no item bound, nothing is applied and no click is tracked.
        if (buttonItem == null) {
            return;
        }
        int downloadStatus = buttonItem.getStatus();
        switch (downloadStatus) {
            case 1:
                // already downloading
                break;
            case 2:
                ((ButtonAdapter) applyHandler).select(buttonItem);
                break;
            default:
                ButtonManager manager = ButtonManager.getInstance();
                // The zip is named after the item id inside the button directory, so id abc gives
                // abc.zip there.
                File file = new File(manager.getButtonDir(), buttonItem.getId() + ".zip");
                DownloadTask task = DownloadManager.Holder.INSTANCE.createTask(
                        buttonItem.getDownloadUrl(), file.getAbsolutePath());
                // ButtonManager receives the task events, and the item is attached as the request
                // tag.
                task.setListener(manager);
                task.priority = 10;
                task.request.tag = buttonItem;
                // callbacks is shared with the manager, so registration happens under its lock,
                // before the download can end. Progress 0 is pushed at once to show the download as started.
                synchronized (manager.downloading) {
                    manager.downloading.put(buttonItem.getId(), progressCallback);
                    progressCallback.updateProgress(0, buttonItem);
                }
                DownloadManager.Holder.INSTANCE.enqueue(task);
                break;
        }

        // The label is custom only when the item is neither flat nor normal; otherwise it stays
        // default.
        if (!buttonItem.isFlat() && !buttonItem.isNormal()) {
            customLabel = "custom";
        }
        TortaRenTracker.trackButtonClick(
                AppContextHolder.getInstance().getContext(),
                buttonItem, "set_button", customLabel);
    }

    @Override
    public void onClick(View view) {
        // Placeholder items ignore clicks, and buttonItem must already be bound because its id is
        // read first.
        if ("placeholder_id".equals(buttonItem.getId())) {
            return;
        }
        Context context = view.getContext();
        String id = buttonItem.getId();
        String tag = EventLogger.tag;
        String layout = "customized";
        String item = "click_button_info";
        String operateType = "event";
        // The same layout, item and operate-type values go to EventLogger and, as bundle keys, to
        // Firebase Analytics.
        EventLogger.EventParams params = new EventLogger.EventParams();
        params.put("id", id);
        EventLogger.report(layout, item, operateType, params);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("layout", layout);
        bundle.putString("item", item);
        bundle.putString("operate_type", operateType);
        firebaseAnalytics.logEvent("click_button_info", bundle);

        ((ButtonAdapter) customizeHandler).holder = this;
        String customLabel;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            // The view's context must be a BaseActivity, which shows the rationale dialog.
            BaseActivity activity = (BaseActivity) view.getContext();
            // storage permission is only requested below Android 13
            if (sdkInt < 33
                    && PermissionUtils.isPermissionRequired(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !PermissionUtils.isPermissionGranted(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // With a rationale due, the dialog's button makes the request through
                // PermissionRationaleListener; otherwise the request goes out at once. Both use
                // request code 4, and neither starts the download here.
                if (permissionHelper.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.showRationaleDialog(
                            activity.getString(R.string.permission_rationale_write_external_storage_content,
                                    activity.getString(com.kika.modulesystem.R.string.app_name)),
                            new PermissionRationaleListener(this));

                } else {
                    permissionHelper.requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 4);
                }
                customLabel = "default";
                if (!buttonItem.isFlat() && !buttonItem.isNormal()) {
                    customLabel = "custom";
                }
                // Tracked as check_permission rather than set_button, since applyOrDownload is not
                // called on this path.
                TortaRenTracker.trackButtonClick(
                        AppContextHolder.getInstance().getContext(),
                        buttonItem, "check_permission", customLabel);
            } else if (button != null) {
                // Permission is granted or not needed, and the apply runs only when the button
                // view was found.
                applyOrDownload();
            }
        } else {
            // Below Android M no runtime permission check is made.
            applyOrDownload();
        }
    }

    /**
     * Stored per item id in ButtonManager's downloading map; applyOrDownload calls it with 0 when
     * a download starts.
     */
    public interface ProgressCallback {
        void updateProgress(int progress, ButtonItem buttonItem);
    }

    /**
     * Marker type with no methods, which the holder casts to ButtonAdapter.
     */
    public interface CustomizeHandler {

    }

    public interface ApplyHandler {
    }
}
