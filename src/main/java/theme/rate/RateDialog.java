/*
 * Builds and shows a one-time rating dialog, and holds the view references and rating state that
 * RateClickListener and KeyListener read and change. show checks isEnabled, builds the dialog
 * through showDialog, then marks the preference and logs the display. showDialog inflates the
 * layout, wires the close icon, five stars and OK button to one RateClickListener, resets the
 * rating to zero and shows the dialog. The static report methods log analytics from the current
 * dialog state.
 */
package theme.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.plugin.manager.App;

import common.PreferenceHelper;

import analytics.Analytics;

import tracking.EventParams;

import network.ThemeNetworkState;

/**
 * Rating prompt that is shown at most once. show sets the RATE preference after showing,
 * and isEnabled returns false from then on.
 */
public final class RateDialog {

    public View rootLayout;
    public TextView titleView;
    public TextView okButton;
    public View ratingStarLayout;
    public ImageView[] stars;
    /**
     * Number of selected stars, kept between 0 and stars.length by setRating.
     */
    public int rating;

    public SharedPreferences preferences;
    public Dialog dialog;

    public RateListener listener;
    /**
     * Set to gp or email when the user leaves through OK. reportClose sends it as it stands, so it
     * may still be null.
     */
    public String source;

    /**
     * The raw value drives the OK button before clamping, so any value above 0 enables it. The
     * stars then use the clamped value: 7 with five stars becomes 5 and selects all, and -2
     * becomes 0 and selects none. With no stars the rating is left unchanged.
     */
    public void setRating(int star) {
        if (okButton != null) {
            okButton.setEnabled(star > 0);
        }
        if (stars == null || stars.length == 0) {
            return;
        }
        final int length = stars.length;
        if (star < 0) {
            star = 0;
        } else if (star > length) {
            star = length;
        }
        for (int i = 0; i < length; ++i) {
            stars[i].setSelected(i < star);
        }
        rating = star;
    }

    public RateDialog(@NonNull Context context) {
        preferences = PreferenceHelper.getPreferences(context);
    }

    public boolean show(Context context, RateListener listener) {
        if (!isEnabled()) {
            return false;
        }
        showDialog(context, listener);
        // The flag is written right after showing, whatever the user then does, so the prompt
        // appears once per preference store.
        preferences.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();

        Analytics.logEvent(context, "theme_rate_dialog", "rate_dialog_show");
        return true;
    }

    public boolean isEnabled() {
        // The flag must be unset and the network must be available. An offline check returns false
        // without using up the single showing.
        return !preferences.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false) &&
                ThemeNetworkState.isNetworkAvailable(App.getContext());
    }

    public void showDialog(Context context, RateListener listener) {
        // A dialog still held from an earlier call is dismissed so that only one is on screen.
        if (dialog != null) {
            dialog.dismiss();
        }

        this.listener = listener;
        dialog = new Dialog(context, R.style.MyDialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_guide_install_new, null);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new KeyListener(this));

        rootLayout = view.findViewById(R.id.root_layout);
        titleView = view.findViewById(R.id.rate_title);
        ratingStarLayout = view.findViewById(R.id.rating_star_layout);
        okButton = view.findViewById(R.id.btn_ok);

        // Five entries in star order, so setRating(n) selects the first n of them.
        stars = new ImageView[5];
        stars[0] = view.findViewById(R.id.rating_star1);
        stars[1] = view.findViewById(R.id.rating_star2);
        stars[2] = view.findViewById(R.id.rating_star3);
        stars[3] = view.findViewById(R.id.rating_star4);
        stars[4] = view.findViewById(R.id.rating_star5);

        RateClickListener clickListener = new RateClickListener(this);
        okButton.setOnClickListener(clickListener);
        final View close = view.findViewById(R.id.ic_delete);
        close.setOnClickListener(clickListener);
        for (ImageView star : stars) {
            star.setOnClickListener(clickListener);
        }
        // Starts with no star selected and OK disabled.
        setRating(0);

        this.dialog = dialog;
        // Touches outside do not close the dialog. A cancel is logged by CancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new CancelListener());
        dialog.show();
    }

    public static final class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public final void onCancel(DialogInterface dialog) {
            Analytics.logEvent(App.getContext(), "theme_rate_dialog", "canceled");
        }
    }

    public static void reportClose(RateDialog owner) {
        final EventParams.AnalyticsParams params = new EventParams.AnalyticsParams();
        // Reads the star row's visibility to tell which stage was closed: rate while the stars
        // show, feedback after they are hidden.
        params.put("back_dialog", owner.ratingStarLayout.getVisibility() == View.VISIBLE ? "rate" : "feedback");
        Analytics.logEventWithParams(App.getContext(), "theme_rate_dialog", "close_back_click", params);

        final EventParams.AnalyticsParams params2 = new EventParams.AnalyticsParams();
        params2.put("source", owner.source);
        Analytics.logEventWithParams(App.getContext(), "themeapk_homepage", "show", params2);
        Analytics.logEventWithParams(App.getContext(), "main_page", "apply_page_show", params2);
    }

    public static void reportStarClick(RateDialog owner) {
        final EventParams.AnalyticsParams params = new EventParams.AnalyticsParams();
        params.put("star", String.valueOf(owner.rating));
        Analytics.logEventWithParams(App.getContext(), "theme_rate_dialog", "star_click", params);
    }
}
