/*
 * Builds the About screen: it fills in the app name and a fixed version label, wires four rows to
 * one click handler, and adds a Developer Options row when a stored preference is set. The rating
 * and update rows open the store page and report an event, the privacy row opens a web page, and
 * the version row counts taps. A tap counter and a handler-posted runnable, shared by onClick and
 * onStop, track quick taps, and the tenth counted tap copies a block of device and app details to
 * the clipboard.
 */
package com.bralerix.ui.settings;

import valtara.util.ActionHelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.TapResetRunnable;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import agent.util.AgentHelper;

import app.util2.AppStoreHelper;
import app.util2.StatusBarUtils;

import app.util.CoroutineLauncher;

import listeners.ToolbarNavListener;

import platform.ConnectivityUtils;
import core.PrefHelper;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_TAP_COUNT = 0;

    /**
     * Number of version-row taps counted so far. It reaches 9 before the next tap triggers the
     * copy.
     */
    public int tapCount = 0;
    public final Handler handler = new Handler();

    /**
     * Posted through handler 500 ms after each counted tap. onClick cancels any pending one before
     * reposting, and onStop cancels it so it does not run after the screen stops.
     */
    public final TapResetRunnable resetTapRunnable = new TapResetRunnable(this, 5);

    public LinearLayoutCompat container;

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new ToolbarNavListener(this, 4));
        container = findViewById(R.id.container);
        LinearLayout rateBtn = findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = findViewById(R.id.about_version_btn);
        TextView versionNumTv = findViewById(R.id.version_num_tv);
        TextView versionTxtTv = findViewById(R.id.version_text_tv);
        String about_version_txt = getString(R.string.about_version_txt);
        String name = getString(com.kika.modulesystem.R.string.app_name);
        // Label reads as the app name followed by the about_version_txt string, joined by one
        // space.
        versionTxtTv.setText(String.format("%1$s %2$s", name, about_version_txt));

        String appVersionName = "8.7.1_0124";
        int appVersionCode = 0;

        // Shows the version name with the code in parentheses, so with the values above it ends in
        // (0).
        versionNumTv.setText(String.format("%1$s(%2$s)", appVersionName, String.valueOf(appVersionCode)));
        rateBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);

        int actionState = ActionHelper.NONE;
        boolean isDevOptionsEnabled = PrefHelper.getBoolean("pref_developer_options", false);
        // The row exists only when pref_developer_options is true at creation time, so a later
        // change shows up only after the activity is recreated.
        if (isDevOptionsEnabled) {
            AppCompatTextView textView = new AppCompatTextView(this);
            textView.setText("Developer Options");
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row is full width, and its height
            // follows the content but is at least the 56dp minimum set below.
            LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            textView.setMinHeight(CoroutineLauncher.dpToPx(this, 56.0F));
            int padding = CoroutineLauncher.dpToPx(this, 16.0F);
            textView.setPadding(padding, padding, padding, padding);
            container.addView(textView, params);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent names DeveloperOptionsActivity by class. SINGLE_TOP reuses an
                    // instance already at the top of the task instead of stacking a second one.
                    Context applicationContext = view.getContext().getApplicationContext();
                    String tag = DeveloperOptionsActivity.TAG;
                    Intent intent = new Intent(applicationContext, DeveloperOptionsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AboutActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item finishes the screen, but the item still goes on to the superclass, so
            // whatever it does for home also runs.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        String action = null;
        // The rating and update rows both open the store page and differ only in the action name
        // reported at the end.
        if (v.getId() == R.id.about_rating_btn) {
            AppStoreHelper.openStorePage(this);
            action = "mark_comment";
        } else if (v.getId() == R.id.about_update_btn) {
            AppStoreHelper.openStorePage(this);
            action = "update";
        } else if (v.getId() == R.id.about_version_btn) {
            // Taps one to nine raise the count from 0 to 9, and the next tap resets it and copies.
            // For example, ten quick taps copy once and leave tapCount at 0.
            if (tapCount == 9) {
                tapCount = DEFAULT_TAP_COUNT;
                copyDeviceInfoToClipboard();
            } else {
                tapCount += 1;
                // Cancelling before reposting leaves at most one pending runnable, timed 500 ms
                // from the latest tap.
                handler.removeCallbacks(resetTapRunnable);
                handler.postDelayed(resetTapRunnable, 500);
            }
            // Version taps return here, so they never report an analytics event.
            return;
        } else if (v.getId() == R.id.ll_privacy) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy-policy.example/privacy-policy-en.html"));
                // NEW_TASK lets the viewer open in its own task. If no app handles the view
                // intent, the exception is printed and no event is reported.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Only the rating and update branches set action, so any other view id reports nothing.
        if (action != null) {
            EventLogger.reportWithExtras("about", action, "item", null, null);
        }
    }

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final void applyWindowStyle() {
        StatusBarUtils.setDefaultStatusBar(this);
    }

    @Override
    public final String getPageName() {
        return null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacks(resetTapRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the show event on every resume, including returns from other screens, not only
        // on first creation.
        EventLogger.report(this, "about", "show", "page");
    }

    private void copyDeviceInfoToClipboard() {
        try {
            // Any exception or error thrown while building this text, including from the device id
            // or token lookups, is caught below. The copy is then skipped without closing the
            // screen.
            String deviceInfo = "PackageName = com.ikeyboard.theme.simple.chat\n"
                    + "DeviceUID = " + AgentHelper.getDeviceId() + "\n"
                    + "FCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() + "\n"
                    + "Version = " + "8.7.1_0124" + "\n"
                    + "VersionCode = 0\n"
                    + "Channel = " + AgentHelper.channel + "\n"
                    + "Kola SDKVersion = 7.3.0.0\n"
                    + "Kola AppKey = " + AgentHelper.appKey + "\n"
                    + ConnectivityUtils.getNetworkInfo() + "\n";
            // The clipboard is written only inside this check, so the copy happens only when the
            // KikaTech tag is loggable at ERROR level.
            if (Log.isLoggable("KikaTech", Log.ERROR)) {
                Log.e("KikaTech", "device info copied to clipboard");

                ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a plain-text clip with no label, which replaces the current primary
                // clip.
                ClipData clipData = ClipData.newPlainText(null, deviceInfo);
                cbm.setPrimaryClip(clipData);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
