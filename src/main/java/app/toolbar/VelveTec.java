/*
 * Sticker toolbar button that opens the emoji board when clicked. On type 21 messages it schedules
 * a StickerIconLoader to place a remote sticker icon over itself. bind stores the entry model,
 * attaches the click listener and registers on the default EventBus until unbind. Its public
 * fields are the state it shares with StickerIconLoader. When the remote sticker_icon_time value
 * is "1", a click stores the current icon URL as ignored and removes the overlay, so the loader
 * does not bring that same icon back.
 */
package app.toolbar;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import app.util2.SharedPreferencesUtils;

import app.context.AppContextHolder;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entry.BaseEntry;
import event.EventMsg;

import java.util.concurrent.ExecutorService;

import feature.AppExecutors;
import panel.PanelController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sticker button within suggestion.
 */

public final class VelveTec extends BaseEntry {

    /**
     * URL of the icon last shown, or last skipped as ignored; null until the loader first sets it.
     */
    public String cachedUrl = null;
    /**
     * Created by the loader on its first load and reused after that.
     */
    public com.bumptech.glide.request.RequestOptions requestOptions;
    /**
     * Set at bind. The click handler and the loader both read it, so neither may run before bind.
     */
    public EntryModel entryModel;

    public android.view.View.OnClickListener clickListener =
            new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PanelController.getInstance().hide();

                    Intent intent = new Intent();
                    // The red-dot state and the source name reach the emoji board through the
                    // intent extras.
                    intent.putExtra("red_dot", entryModel.isRedDot());
                    intent.putExtra("source", "toolbar_sticker");
                    BoardManager.showBoard(KeyboardFeature.BOARD_EMOJI, intent);
                    android.support.v4.media.Shortcuts.postEvent(3, null, EventBus.getDefault());

                    if (isStickerIconAllowed(VelveTec.this)) {
                        String cachedUrl = VelveTec.this.cachedUrl;

                        Context context = AppContextHolder.getInstance().getContext();
                        // The value written is whatever cachedUrl holds at click time, which is
                        // null if the loader has not set it yet.
                        SharedPreferencesUtils.setString(context.getApplicationContext(), "ignore_sticker_icon_theme_url", cachedUrl);

                        View imageView = entryView.findViewHolder(R.id.entry_image_mask).rootView;

                        ImageView stickerImageView = (ImageView) imageView;

                        // Until a load has succeeded, no overlay exists and there is nothing to
                        // remove.
                        if (stickerImageView != null) {
                            View rootView = entryView.rootView;

                            if (rootView instanceof ViewGroup) {
                                ((ViewGroup) rootView).removeView(stickerImageView);
                            }
                        }
                    }
                }
            };

    /*
     * Checks the remote "sticker_icon_time" setting.
     */
    public static boolean isStickerIconAllowed(VelveTec velveTec) {

        ExecutorService executorService = AppExecutors.IO_EXECUTOR;

        String stickerEnabledType =
                AppExecutors.RemoteConfig.instance
                        .getString("sticker_icon_time", "2");

        // Only the exact string "1" counts as allowed; any other value, such as "2", turns the
        // ignore-on-click behavior off.
        return stickerEnabledType.equals("1");
    }

    public VelveTec() {
        super(1);
    }

    @Override
    public final void bind(EntryModel source) {

        entryModel = source;
        entryView.setOnClickListener(clickListener);

        EventBus.getDefault().register(this);
    }

    @Override
    public final void unbind() {

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg) {

        // Other message types do not start a load.
        if (msg.type != 21) {
            return;
        }

        // The loader is posted to the host view's queue, so it runs on the UI thread once the
        // current event has finished, where it can safely work on views.
        hostView.post(new StickerIconLoader(this));
    }
}
