/*
 * Hosts a four-fragment tab screen: the keyboard, wallpaper, sticker-store and download fragments
 * are built once in the constructor and then hidden or shown inside one container. createBinding
 * inflates and checks the layout, setupViews wires the tab icons and forces the first tab, and
 * initData may show a privacy dialog, sets the optional extension tab and logs the page view.
 * selectTab is the single path for switching tabs, from icon clicks, launch extras and onNewIntent
 * alike. It keeps currentTab, the fragment visibility and each icon's selected state in step, and
 * logs each real switch.
 */
package com.bralerix.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ActionRunnable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import agentcore.AgentStore;

import analytics.Analytics;

import base.BindingActivity;

import app.binding.ImageGridBinding;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailIntents;

import dialogs.BaseBindingDialogFragment;

import app.download.ui.MyDownloadFragment;

import tracking.EventParams;

import app.garvorix.GarvoRixFragment;
import app.garvorix.ResetTabLambda;

import privacy.AgreeClickListener;
import privacy.DisagreeClickListener;
import privacy.FileUtils;
import privacy.PrivacyClickSpan;
import privacy.PrivacyDismissListener;
import privacy.WallpaperAdapter;

import java.util.Map;
import java.util.Objects;

import ui.promo.RedeemDialogFragment;

import remoteconfig.RemoteConfig;

import app.analytics.ReportHelper;

import app.sticker.StickerStoreFragment;

import tab.TabConfig;

import theme.ThemeManager;

import app.toolbar.SwitchClickListener;

import tracker.ThemeDownloadTracker;

import app.util2.StatusBarUtils;

import wallpaper.list.WallpaperHomeFragment;

public final class MainActivity extends BindingActivity {

    /**
     * Static helper for callers; its intent targets this activity with an "extra_main_tab" value
     * of 0.
     */
    public static final MainActivity.IntentLauncher launcher =
            new MainActivity.IntentLauncher();

    /**
     * Registered with AdManager in initData. On initialisation it preloads ad scenes unless the
     * activity is already finishing; onResume preloads again on every return.
     */
    public final AdManager.InitializedListener activityCallback = new AdManager.InitializedListener() {
        @Override
        public final void onInitialized() {
            if (MainActivity.this.isFinishing()) {
                return;
            }

            MainActivity activity = MainActivity.this;
            AdManager.INSTANCE.preloadScenes(activity);
        }
    };

    /**
     * Each fragment gets a Bundle before it is attached and is kept for the activity's lifetime.
     * Because showFragment hides rather than replaces them, each keeps its state across tab
     * switches.
     */
    public MainActivity() {
        super();
        {
            Bundle it = new Bundle();
            GarvoRixFragment fragment = new GarvoRixFragment();
            fragment.setArguments(it);
            keyboardFragment = fragment;
        }
        {
            Bundle it = new Bundle();
            WallpaperHomeFragment fragment = new WallpaperHomeFragment();
            fragment.setArguments(it);
            wallpaperFragment = fragment;
        }
        {
            Bundle it = new Bundle();
            it.putString("key_source", "");
            StickerStoreFragment fragment = new StickerStoreFragment();
            fragment.setArguments(it);
            stickerFragment = fragment;
        }
        {
            Bundle it = new Bundle();
            MyDownloadFragment fragment = new MyDownloadFragment();
            fragment.setArguments(it);
            myFragment = fragment;
        }
        this.tabClickListener = new SwitchClickListener(this, 1);
    }

    /**
     * Maps tab index to icon; it is filled in setupViews and read by selectTab to mark exactly the
     * icon whose key equals the chosen tab.
     */
    public final ArrayMap<Integer, AppCompatImageView> tabViews = new ArrayMap<>(4);

    public final GarvoRixFragment keyboardFragment;

    public final WallpaperHomeFragment wallpaperFragment;

    public final StickerStoreFragment stickerFragment;

    public final MyDownloadFragment myFragment;

    /**
     * Starts at 0, so the first selectTab(0, …) only builds a transaction when force is true.
     */
    public int currentTab;

    /**
     * One listener instance is shared by every tab icon.
     */
    public final SwitchClickListener tabClickListener;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent, so the root is returned unattached; the activity base class
        // is expected to install it.
        View container = this.getLayoutInflater().inflate(R.layout.main_activity, null, false);
        // id always holds the last id looked up, so when a view is missing the exception names the
        // first absent one. For example, if myAppIV is missing, id stays R.id.myAppIV and the
        // message ends with that resource's name.
        int id = R.id.fragmentContent;
        FrameLayout fragmentContent = (FrameLayout) ViewBindings.findChildViewById(container, id);
        if (fragmentContent != null) {
            id = R.id.ivExtension;
            AppCompatImageView ivExtension = (AppCompatImageView) ViewBindings.findChildViewById(container, id);
            if (ivExtension != null) {
                id = R.id.lanriDexIV;
                AppCompatImageView lanriDexIV = (AppCompatImageView) ViewBindings.findChildViewById(container, id);
                if (lanriDexIV != null) {
                    id = R.id.mainTabBackground;
                    View mainTabBackground = ViewBindings.findChildViewById(container, id);
                    if (mainTabBackground != null) {
                        id = R.id.myAppIV;
                        AppCompatImageView myAppIV = (AppCompatImageView) ViewBindings.findChildViewById(container, id);
                        if (myAppIV != null) {
                            id = R.id.spaceExtension;
                            Space spaceExtension = (Space) ViewBindings.findChildViewById(container, id);
                            if (spaceExtension != null) {
                                id = R.id.themeIV;
                                AppCompatImageView themeIV = (AppCompatImageView) ViewBindings.findChildViewById(container, id);
                                if (themeIV != null) {
                                    id = R.id.wallpaperIV;
                                    AppCompatImageView wallpaperIV = (AppCompatImageView) ViewBindings.findChildViewById(container, id);
                                    if (wallpaperIV != null) {
                                        return new ImageGridBinding(
                                                (FrameLayout) container,
                                                fragmentContent,
                                                ivExtension,
                                                lanriDexIV,
                                                mainTabBackground,
                                                myAppIV,
                                                spaceExtension,
                                                themeIV,
                                                wallpaperIV
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = container.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void setupViews() {
        // Five entries, keys 0 to 4. Key 4 has no case in selectTab, so it shows the keyboard
        // fragment while analytics label it "shareit". Each key gets the icon SwitchClickListener
        // maps to it; createBinding passes lanriDexIV, themeIV, wallpaperIV, myAppIV and ivExtension
        // as the binding's first, second, third, fourth and fifth image.
        this.tabViews.put(0, ((ImageGridBinding) this.getBinding()).firstImage);
        this.tabViews.put(1, ((ImageGridBinding) this.getBinding()).thirdImage);
        this.tabViews.put(2, ((ImageGridBinding) this.getBinding()).secondImage);
        this.tabViews.put(3, ((ImageGridBinding) this.getBinding()).fourthImage);
        this.tabViews.put(4, ((ImageGridBinding) this.getBinding()).fifthImage);

        for (Map.Entry<Integer, AppCompatImageView> entry : this.tabViews.entrySet()) {
            // All icons share tabClickListener, so any per-tab choice has to happen inside that
            // listener.
            entry.getValue().setOnClickListener(this.tabClickListener);
        }

        // Forced, because currentTab is already 0 and a non-forced call would skip adding the
        // first fragment.
        this.selectTab(0, true);
        // The keyboard fragment's add runs now, so a launch extra's tab switch below hides it.
        this.getSupportFragmentManager().executePendingTransactions();
        Intent intent = this.getIntent();
        this.handleIntentExtras(intent);
    }

    @Override
    public final void initData() {
        // Runs before the privacy check on every call.
        ThemeManager.Holder.INSTANCE.setTheme(null);
        ThemeDownloadTracker.getInstance().track();
        // The dialog is shown only when all three hold: the activity is alive, no privacy dialog
        // is already showing (FileUtils.privacyDialog is static, so this covers other instances
        // too) and "isAgree" in the default preferences is not yet true.
        if (!this.isFinishing() && (FileUtils.privacyDialog == null || !FileUtils.privacyDialog.isShowing()) && !PreferenceManager.getDefaultSharedPreferences((Context) this).getBoolean("isAgree", false)) {
            View contentView = LayoutInflater.from((Context) this).inflate(R.layout.dialog_privacy_new, null);
            TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
            String app_name = this.getString(com.kika.modulesystem.R.string.app_name);

            String text = this.getString(R.string.privacy_policy_content);
            // The app name fills the placeholder in the policy text.
            String content = String.format(text, app_name);
            SpannableString spannable = new SpannableString(content);
            String policy = this.getString(R.string.privacy_policy);
            // Only the first occurrence of the policy title is made clickable and coloured. The
            // formatted content must contain that title; otherwise start is -1 and setSpan throws.
            int start = content.indexOf(policy);
            int end = content.indexOf(policy) + policy.length();
            PrivacyClickSpan clickSpan = new PrivacyClickSpan(this);
            spannable.setSpan(clickSpan, start, end, 33);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9AE7")), start, end, 33);
            tvContent.setText(spannable);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            TextView btnAgree = (TextView) contentView.findViewById(R.id.btn_agree);
            TextView btnNo = (TextView) contentView.findViewById(R.id.btn_no);
            Context context = App.getContext();
            // Defaults to true, so the labelled break below keeps the EU flow without consulting
            // the agent name.
            boolean isEuVersion = true;
            euCheck:
            {
                // Debug logging on "privacy" together with one of the keys forces the EU flow
                if (Log.isLoggable("privacy", Log.DEBUG)) {
                    String[] keys = FileUtils.keys;
                    for (int i = 0; i < 28; ++i) {
                        if (Log.isLoggable(keys[i], Log.DEBUG)) {
                            break euCheck;
                        }
                    }
                }

                // Otherwise the flag is true only when the agent name matches one of the first 28
                // keys, ignoring case; for example, an agent name equal to a key in another letter
                // case still counts.
                String agent = AgentStore.getAgentName(context);
                String[] keys = FileUtils.keys;

                isEuVersion = false;
                for (int i = 0; i < 28; ++i) {
                    if (keys[i].equalsIgnoreCase(agent)) {
                        isEuVersion = true;
                        break;
                    }
                }
            }

            // View.GONE (8) hides the decline button in the EU flow; View.VISIBLE (0) shows it
            // otherwise.
            btnNo.setVisibility(isEuVersion ? 8 : 0);
            btnAgree.setOnClickListener((new AgreeClickListener(isEuVersion, this)));
            btnNo.setOnClickListener((new DisagreeClickListener(this)));
            FileUtils.privacyDialog = new Dialog(this, R.style.MyDialog);
            // Back presses and outside touches no longer dismiss the dialog, so key events go to
            // the key listener set below, which is also given the EU flag.
            FileUtils.privacyDialog.setCancelable(false);
            FileUtils.privacyDialog.setContentView(contentView);
            FileUtils.privacyDialog.setOnKeyListener(new WallpaperAdapter(isEuVersion, this));
            FileUtils.privacyDialog.setOnDismissListener(new PrivacyDismissListener());
            if (FileUtils.privacyDialog.getWindow() != null) {
                FileUtils.privacyDialog.getWindow().setDimAmount(0.5F);
            }

            // The event name tells the EU dialog apart from the standard one.
            Analytics.logEvent(this, isEuVersion ? "eu_privacy_pop" : "privacy_pop", "pop_show");
            FileUtils.privacyDialog.show();
        }

        // Added after any privacy dialog is shown; the callback then preloads ad scenes once ads
        // are ready.
        AdManager.INSTANCE.addInitializedListener(this.activityCallback);
        // Objects.equals also treats a null config value as not equal, so the extension icon and
        // its spacer show only when "shareit_config" is exactly "0".
        boolean isShareItEnv = Objects.equals(RemoteConfig.getString("shareit_config"), "0");
        View ivExtension = ((ImageGridBinding) this.getBinding()).fifthImage;
        ivExtension.setVisibility(isShareItEnv ? 0 : 8);
        View spaceExtension = ((ImageGridBinding) this.getBinding()).spacer;
        spaceExtension.setVisibility(isShareItEnv ? 0 : 8);
        Context applicationContext = this.getApplicationContext();
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(applicationContext);
        Analytics.logEventParams(this, "main_page", "show", params);
    }

    public final void handleIntentExtras(Intent intent) {
        // Each extra is checked on its own, so an intent with several extras applies them in this
        // order and the last tab switch wins. For example, EMOTICONS plus SOUNDS ends on tab 2
        // with the sound sub-tab queued last.
        if (intent != null && intent.hasExtra("MORE_APPS")) {
            // Not forced: at launch currentTab is already 0, so no new transaction is made.
            this.selectTab(0, false);
            GarvoRixFragment garvoRix = this.keyboardFragment;
            ViewBinding keyboardBinding = garvoRix.binding;
            ResetTabLambda reloadAction = new ResetTabLambda(garvoRix);
            // The reset is posted to the fragment's root view so it runs after pending layout. It
            // is skipped when the fragment has no binding yet, meaning its view was not created.
            if (keyboardBinding != null) {
                keyboardBinding.getRoot().post(new ActionRunnable(reloadAction, 1));
            }
        }

        if (intent != null && intent.hasExtra("EMOTICONS")) {
            this.selectTab(2, false);
            this.stickerFragment.selectTabDelayed(this.stickerFragment.textFaceTabIndex);
        }

        if (intent != null && intent.hasExtra("COOLFONTS")) {
            this.selectTab(2, false);
            this.stickerFragment.selectTabDelayed(this.stickerFragment.zalleRioTabIndex);
        }

        if (intent != null && intent.hasExtra("STICKERS")) {
            this.selectTab(2, false);
            this.stickerFragment.selectTabDelayed(0);
        }

        if (intent != null && intent.hasExtra("SOUNDS")) {
            this.selectTab(2, false);
            this.stickerFragment.selectTabDelayed(this.stickerFragment.soundTabIndex);
        }

        if (intent != null && intent.hasExtra("SETTINGS")) {
            // Opens settings on top of this screen; the current tab is left as it is.
            this.startActivity(new Intent((Context) this, AppSettingsActivity.class));
        }

        boolean hasPubId = intent != null && intent.hasExtra("pub_id");

        // Requires both pub_id and open_page equal to 5; a missing open_page reads as -1 and fails
        // the test. pub_id was just confirmed present, so its default of 0 is not used here.
        if (hasPubId && intent.hasExtra("open_page") && intent.getIntExtra("open_page", -1) == 5) {
            String themeKey = intent.getStringExtra("theme_key");
            int pubId = intent.getIntExtra("pub_id", 0);
            Item item = new Item();

            // theme_key may be null if the extra is absent; only the key is set on the new item.
            item.key = themeKey;
            Intent i = ThemeDetailIntents.newPushIntent((Context) this, item, pubId);
            i.putExtra("page_name", "push");
            this.startActivity(i);
        }
    }

    /**
     * 选择Tab
     *
     * @param tab   选的哪个tab
     * @param force 是否强制，即使点击同一个tab也会刷新相应的fragment
     */
    public final void selectTab(int tab, boolean force) {
        if (force || this.currentTab != tab) {
            this.currentTab = tab;
            // All the hides, the first-time add and the show go into this one transaction,
            // committed together below.
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

            String name;
            switch (tab) {
                case 1:
                    name = "WallpaperFragment";
                    showFragment(fragmentTransaction, this.wallpaperFragment, name, this.keyboardFragment, this.myFragment, this.stickerFragment);
                    break;
                case 2:
                    name = "StickerStoreFragment";
                    showFragment(fragmentTransaction, this.stickerFragment, name, this.keyboardFragment, this.wallpaperFragment, this.myFragment);
                    break;
                case 3:
                    name = "MyFragment";
                    showFragment(fragmentTransaction, this.myFragment, name, this.keyboardFragment, this.wallpaperFragment, this.stickerFragment);
                    break;
                // Tab 0, tab 4 and any other value fall through to the keyboard fragment.
                default:
                    name = "GarvoRixFragment";
                    showFragment(fragmentTransaction, this.keyboardFragment, name, this.wallpaperFragment, this.stickerFragment, this.myFragment);
            }

            // Allows the commit even after the state has been saved, for example when an extra
            // arrives through onNewIntent while the activity is stopped.
            fragmentTransaction.commitAllowingStateLoss();

            Context applicationContext = this.getApplicationContext();
            EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(applicationContext);
            int tabMode = TabConfig.mode;
            // The label comes from the requested tab number, not from the fragment shown. Tab 4 is
            // logged as "shareit" although it shows the keyboard fragment, and any other unmatched
            // value is logged as "keyboard".
            params.put("tab", tab == 1 ? "wallpaper" : (tab == 2 ? "customize+" : (tab == 3 ? "my download" : (tab == 4 ? "shareit" : "keyboard"))));
            Analytics.logEventParams(this.getApplicationContext(), "main_page", "tab_show", params);
        }

        // Runs even when the switch was skipped, so icon states are refreshed on every call.
        for (Map.Entry<Integer, AppCompatImageView> entry : this.tabViews.entrySet()) {
            AppCompatImageView imageView = entry.getValue();
            Integer key = entry.getKey();

            boolean isSelect = key != null && key.intValue() == tab;
            imageView.setSelected(isSelect);
        }
    }

    /**
     * The fragments in the list that are not added yet are skipped, since there is nothing to
     * hide. The target is added to fragmentContent with targetTAG on its first use only, then
     * shown. The caller owns committing the transaction.
     */
    public final void showFragment(FragmentTransaction fragmentTransaction, Fragment targetFragment, String targetTAG, Fragment... fragments) {
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }

        FragmentTransaction newTransaction;
        if (!targetFragment.isAdded()) {
            newTransaction = fragmentTransaction.add(R.id.fragmentContent, targetFragment, targetTAG);
        } else {
            newTransaction = fragmentTransaction;
        }

        newTransaction.show(targetFragment);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so a back press opens the redeem dialog under tag "redeem" instead
        // of finishing the activity.
        BaseBindingDialogFragment fragment = new RedeemDialogFragment();
        FragmentManager manager = this.getSupportFragmentManager();
        fragment.show(manager, "redeem");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the launch intent; only this new
        // intent's extras are acted on.
        super.onNewIntent(intent);
        this.handleIntentExtras(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdManager.INSTANCE.preloadScenes(this);
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onSaveInstanceState(Bundle outState) {
        // Deliberately does not save any state.
    }

    @Override
    public final void setupStatusBar() {
        // Applies the shared default status bar style for this screen.
        StatusBarUtils.setDefaultStatusBar(this);
    }

    public static final class IntentLauncher {
        /**
         * Each call returns a new explicit intent; the caller decides the flags and starts it.
         */
        public static Intent createIntent(Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("extra_main_tab", 0);
            return intent;
        }
    }
}
