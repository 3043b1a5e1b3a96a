/*
 * Search toolbar entry. On each data bind it draws a tinted backdrop behind its image button,
 * sends the button's clicks to itself and subscribes to the default EventBus until unbind. A click
 * is ignored if the app is blocked or a board is already open. Otherwise it logs the search click
 * to both the app's EventLogger and FirebaseAnalytics, prepares the action and posts event code 4.
 * While subscribed, type 13 messages carrying an EditorInfo show or hide the entry based on that
 * editor's inputType.
 */
package app.toolbar;

import action.ActionHelper;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.BoardManager;
import app.util.CoroutineLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;

import config.AppConfig;
import dataentry.DataEntry;
import entryview.EntryView;
import event.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import theme.ThemeManager;

public final class SearchEntry extends DataEntry implements View.OnClickListener {

    /**
     * Found again at each bind. onClick reads its context, so a bind must run before any click.
     */
    public ImageView imageButton;

    /**
     * Backdrop added by the last bind, kept so the next bind can remove it before adding a new
     * one. It is null before the first bind, and removeView then has nothing to remove.
     */
    private View backdrop;

    @Override
    public final void bindData(Object data) {

        // create presenter view
        int presenterDimension =
                CoroutineLauncher.dpToPx(hostView.getContext(), 34.0f);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        presenterDimension, presenterDimension
                );

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView presenterImage = new ImageView(hostView.getContext());
        presenterImage.setScaleType(ImageView.ScaleType.CENTER);
        presenterImage.setLayoutParams(layoutParams);
        presenterImage.setBackgroundResource(R.drawable.fun_entry_search_presenter_bg);

        // Only a GradientDrawable background can be recolored here; any other drawable keeps the
        // resource's own colors.
        if (presenterImage.getBackground() instanceof GradientDrawable) {
            int suggestedColor =
                    ThemeManager.ThemeManagerHolder.instance.getColor("colorSuggested", 0);

            GradientDrawable gradientDrawable = (GradientDrawable) presenterImage.getBackground();
            gradientDrawable.setColor(suggestedColor);
            // An alpha of 51 out of 255 is 20% opacity, so the theme color shows only as a faint
            // tint.
            gradientDrawable.setAlpha(51);
        }

        View rootView = this.entryView.rootView;

        // Index 0 places the backdrop behind existing children, in place of the previous bind's.
        // A root that is not a ViewGroup gets no backdrop.
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).removeView(backdrop);
            backdrop = presenterImage;
            ((ViewGroup) rootView).addView(presenterImage, 0);
        }

        imageButton =
                (ImageView) this.entryView.findViewHolder(R.id.entry_image_button).rootView;

        imageButton.setOnClickListener(this);

        this.entryView.setVisibility(View.VISIBLE);

        // bind can run again before unbind. This check keeps the entry registered only once,
        // because EventBus throws when an object that is already registered registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public final void unbind() {
        // If the entry was never registered, unbind returns early, so calling unbind without a
        // bind does nothing.
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onClick(View view) {
        if (AppConfig.blocked) {
            return;
        }

        // While any board is open, the click is ignored, so search cannot start on top of another
        // board.
        if (BoardManager.isBoardOpen()) {
            return;
        }

        imageButton.getContext();

        EventLogger.log("keyboard_toolbar", "search_box_clk", "click", null);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(imageButton.getContext());

        // The bundle repeats the layout, item and operation values given to EventLogger, so both
        // analytics sinks record the same click.
        Bundle bundle = new Bundle();
        bundle.putString("layout", "keyboard_toolbar");

        bundle.putString("item", "search_box_clk");
        bundle.putString("operate_type", "click");

        analytics.logEvent("search_box_clk", bundle);

        ActionHelper.prepareAction();

        // The search is started indirectly, by posting event code 4 to the default EventBus,
        // rather than by opening a board here.
        android.support.v4.media.Shortcuts.postEvent(4, null, EventBus.getDefault());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        EntryView entryView;
        int viewVisibility;

        // Only type 13 messages affect this entry. A payload that is not an EditorInfo leaves
        // visibility unchanged.
        if (event.type != 13) {
            return;
        }

        Object data = event.obj;

        if (data instanceof EditorInfo) {
            // The entry is hidden only when inputType is exactly 18; any other value, including 18
            // combined with other flags, shows it.
            if (((EditorInfo) data).inputType != 18) {
                entryView = this.entryView;
                viewVisibility = View.VISIBLE;
            }

            else {
                entryView = this.entryView;
                viewVisibility = View.GONE;
            }

            entryView.setVisibility(viewVisibility);
        }
    }
}
