/*
 * Base fragment for the sticker store lists. It owns stickerList from onViewCreated to onDestroy,
 * adds row decoration, and routes the list's empty, error and progress callbacks to its own
 * empty-state views, with a retry that calls reload. Between onStart and onStop it listens for
 * local sticker-added and sticker-removed broadcasts and passes each group to the onStickerAdded
 * and onGroupRemoved hooks that subclasses override. Helpers open a group's detail screen, add a
 * group through StickerManager, send the added broadcast, and set the list's bottom padding.
 */
package app.sticker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.widget.ListItemDecoration;
import com.bralerix.widget.UltimateRecyclerView;

import java.util.ArrayList;

import network.ThemeNetworkState;
import core.PrefHelper;
import app.manager.StickerManager;
import app.ui.listeners.BaseTrackFragment;
import app.ui.listeners.StoreTrackingSession;
import app.ui.listeners.StickerItemListener;

/**
 * Base fragment for the sticker store.
 */
public abstract class StickerListFragment extends BaseTrackFragment implements View.OnClickListener,
        StickerItemListener, StickerManager.AddCallback {

    /**
     * Set in onViewCreated and cleared in onDestroy; callbacks check it for null because they can
     * run after destroy.
     */
    public UltimateRecyclerView stickerList;

    /**
     * One receiver per fragment, registered in onStart and unregistered in onStop so the two calls
     * pair up.
     */
    public BroadcastReceiver receiver = new StickerBroadcastReceiver();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        // The retry button in the empty layout; showEmptyState makes this fragment its click
        // listener.
        if (v.getId() == R.id.empty_btn_empty) {
            reload();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view_layout, container, false);
    }

    @Override
    public void onDestroy() {
        stickerList = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // These actions match the one sent by broadcastStickerAdded and the removed action, whose
        // list is read from the groups extra.
        IntentFilter filter = new IntentFilter("com.ikeyboard.theme.simple.chat.sticker_added");
        filter.addAction("com.ikeyboard.theme.simple.chat.sticker_removed");
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(receiver, filter);
    }

    @Override
    public final void onStop() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(receiver);
        }

        super.onStop();
    }

    /**
     * Hook called for each group in a sticker-added broadcast; empty here, and AllStickersFragment
     * overrides it.
     */
    public void onStickerAdded(StickerGroup group) {//子类实现
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        stickerList = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        stickerList.getRecyclerView().addItemDecoration(new ListItemDecoration());

        if (this.stickerList != null) {
            // Empty and error both go to showEmptyState, so the message and icon depend only on
            // the network state, not on the given text.
            stickerList.setEmptyViewCallback(new UltimateRecyclerView.EmptyViewCallback() {
                @Override
                public void onShowEmpty(View emptyView, CharSequence text) {
                    showEmptyState();
                }

                @Override
                public void onShowError(View emptyView, CharSequence text, View.OnClickListener clickListener) {
                    showEmptyState();
                }

                @Override
                public void onShowProgress(View emptyView) {
                    // The list can be cleared by onDestroy before this callback runs.
                    if (stickerList == null) {
                        return;
                    }

                    View v = stickerList.getEmptyView();
                    if (v != null) {
                        View container = v.findViewById(R.id.empty_layout_empty);
                        if (container != null) {
                            // Progress hides the empty layout, shows the progress container and
                            // starts the Lottie animation; showEmptyState does the reverse.
                            container.setVisibility(View.GONE);
                        }

                        container = v.findViewById(R.id.progressContainer);
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                        }
                        LottieAnimationView progress = (LottieAnimationView)v.findViewById(R.id.progress_bar);
                        if(progress!= null) {
                            progress.playAnimation();
                        }
                    }
                }
            });
            View view1 = this.stickerList.getRecyclerView();
            // Adds the bottom button height to the existing padding. setBottomPadding later sets
            // an absolute value instead of adding to it.
            int bottomPadding = getResources().getDimensionPixelSize(R.dimen.category_bottom_btn_height);
            // padding
            view1.setPadding(view1.getPaddingLeft(), view1.getPaddingTop(),
                    view1.getPaddingRight(), view1.getPaddingBottom() + bottomPadding);
        }
    }

    /**
     * Hook that fetches content; called by the retry button and by showEmptyMessage.
     */
    public void reload() {//子类实现
    }

    @Override
    public final void onAddFailed() {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity())
                .showMessage(R.string.sticker2_action_save_failed);
    }

    @Override
    public void onStickerClicked(StickerGroup group) {
        // Clearing this preference runs before any subclass handling of a click.
        PrefHelper.remove("sticker2_last_display_item");
    }

    /**
     * The tracking session is marked under its own lock and then reports the exit. The detail
     * screen opens with request code 12288, the code AllStickersFragment.onActivityResult checks,
     * and the click is logged with the group id, plus the name when it is not empty.
     */
    public final void openZalteLin(StickerGroup group, boolean isInstalled) {
        StoreTrackingSession session = StoreTrackingSession.instance;
        synchronized (session) {
            session.tracked = true;
        }
        session.reportExit(getContext(), "exit_ss_to_show_detail");
        Intent intent = Sticker2ContentActivity.Companion
                .newIntent(getContext(), group, isInstalled);
        startActivityForResult(intent, 12288);
        EventLogger.EventParams eventParams = new EventLogger.EventParams();
        eventParams.put("group_id", group.key);
        if (!TextUtils.isEmpty(group.name)) {
            eventParams.put("group_name", group.name);
        }
        EventLogger.logEvent(getPageName(), "sticker2_group_item",
                "click", eventParams);
    }

    public final void broadcastStickerAdded(StickerGroup group) {
        // Without a context the fragment is detached and sends nothing.
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.ikeyboard.theme.simple.chat.sticker_added");
        intent.putExtra("group", group);
        // Sent through the app-wide local broadcast manager, so every started sticker list
        // receives it, this one included.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
    }

    public final void addStickerGroup(StickerGroup group, boolean isClickUnlock) {
        // The group enters the manager's set at once, while AddTask runs on the thread pool and
        // reports failure back through onAddFailed.
        StickerManager.getInstance().addGroup(group);
        new StickerManager.AddTask(getContext(),
                group, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        EventLogger.EventParams eventParams = new EventLogger.EventParams();
        eventParams.put("group_id", group.key);
        // add_case records whether the add came from an ad unlock or a normal click.
        eventParams.put("add_case", isClickUnlock ? "ad_unlock" : "normal");
        if (!TextUtils.isEmpty(group.name)) {
            eventParams.put("group_name", group.name);
        }
        eventParams.put("position", "inapp");
        EventLogger.logEvent(getPageName(), "add",
                "item", eventParams);
    }

    /**
     * Replaces only the bottom padding and keeps the other three sides.
     */
    public final void setBottomPadding(int padding) {
        if (stickerList != null && stickerList.getRecyclerView() != null) {
            View view = stickerList.getRecyclerView();
            // padding
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), padding);
        }
    }

    public final void showEmptyMessage(String message) {
        // The retry listener shows progress before reload so the empty view is swapped out at
        // once.
        stickerList.showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerList.showProgress();
                reload();
            }
        });
    }

    public final void showEmptyState() {
        UltimateRecyclerView listView = stickerList;
        View v = listView != null ? listView.getEmptyView() : null;
        // Returns when the list is gone or has no empty view.
        if (v == null) {
            return;
        }

        View container = v.findViewById(R.id.progressContainer);
        if (container != null) {
            container.setVisibility(View.GONE);
        }

        LottieAnimationView progress = (LottieAnimationView)v.findViewById(R.id.progress_bar);
        if(progress!= null) {
            progress.cancelAnimation();
        }

        container = v.findViewById(R.id.empty_layout_empty);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            TextView textView = container.findViewById(R.id.empty_btn_empty);
            AppCompatTextView emptyTitle = container.findViewById(R.id.empty_title);

            AppCompatImageView emptyIcon = container.findViewById(R.id.empty_icon);


            Context context = v.getContext();

            boolean connected = ThemeNetworkState.isNetworkAvailable(context);
            // The empty layout must contain empty_title and empty_icon, since both are used
            // without a null check. The title and icon are chosen from connectivity at the moment
            // this runs.
            if (!connected) {
                emptyTitle.setText(context.getString(R.string.error_internet));
                emptyIcon.setImageResource(R.drawable.img_no_internet);

            } else {
                emptyTitle.setText(context.getString(R.string.server_error_text));
                emptyIcon.setImageResource(R.drawable.img_loading_fail);

            }

            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
    }

    /**
     * An added broadcast carries one group under group, and a removed broadcast carries a list
     * under groups. Each group is passed to the matching hook.
     */
    private class StickerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.ikeyboard.theme.simple.chat.sticker_added")) {
                StickerGroup group = intent.getParcelableExtra("group");
                // The verbose log is written only when logging is enabled for the Sticker2 tag.
                if (Log.isLoggable("Sticker2", Log.VERBOSE)) {
                    Log.v("Sticker2", String.format("on sticker2 added broadcast received! group %1$s %2$s", group.key, group.name));
                }
                if (group != null) {
                    onStickerAdded(group);
                }
            } else if (TextUtils.equals(intent.getAction(), "com.ikeyboard.theme.simple.chat.sticker_removed")) {
                ArrayList<StickerGroup> groups = intent.getParcelableArrayListExtra
                        ("groups");
                // A removed broadcast without a list is ignored.
                if (groups == null) {
                    return;
                }

                for (StickerGroup group : groups) {
                    onGroupRemoved(group);
                }
            }
        }
    }

    /**
     * Hook called for each group in a sticker-removed broadcast; empty here, and
     * AllStickersFragment overrides it to drop the row.
     */
    public void onGroupRemoved(StickerGroup group) {
    }
}
