/*
 * Shows the app's settings menu: SettingsViewModel supplies a list of SettingsItem rows through
 * LiveData, and SettingsAdapter displays them. ViewModelLazy creates the view model lazily from
 * three small providers that hand over this activity's store, default factory and creation extras.
 * Each emitted list replaces the adapter's contents, and a click on a row goes to launchEvent,
 * which picks an action from the item's type. Some actions first call launchKeyboardSetup, which
 * may open the setup screen through the result launcher registered in the constructor, and in that
 * case the action itself does not run.
 */
package com.bralerix.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import app.binding.AppSettingsBinding;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.applovin.exoplayer2.IgnoreResultCallback;
import com.google.android.material.search.CloseOrShowTabClickListener;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import app.sticker.DictionaryConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import keyboard.KeyboardState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import language.LanguageConfig;

import launcher.ActivityLauncher;

import permission.PermissionChecker;

import kotlin.Unit;

import settingsmenu.SettingsAdapter;
import settingsmenu.SettingsItem;
import settingsmenu.SettingsViewModel;

import ui.setup.BundleFactory;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

public final class AppSettingsActivity extends BindingActivity {
    /**
     * Lets other screens open this one through Companion.start.
     */
    public static final Companion Companion = new Companion();
    /**
     * Resolved on the first getValue call, which happens in observeViewModel. The three providers
     * are not invoked before then.
     */
    public final ViewModelLazy viewModel;
    public final SettingsAdapter adapter;
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public AppSettingsActivity() {
        // Initialize the viewModel
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this));
        this.adapter = new SettingsAdapter();
        // Registered during construction because AndroidX requires result launchers to be
        // registered before the activity reaches the started state. Registering later throws.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                IgnoreResultCallback.INSTANCE);
        // Fails fast with this message if registration returned null.
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026rtActivityForResult()) {}");
        this.settingsLauncher = launcher;
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // id records which lookup is running, so the exception below names the missing view:
        // recycler_list1 if the list is absent, tool_bar if only the toolbar is.
        int id = R.id.recycler_list1;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_list1);
        if (recyclerList != null) {
            id = R.id.tool_bar;
            Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tool_bar);
            if (toolBar != null) {
                // The root view is cast to LinearLayout, so the layout's root must be one.
                return new AppSettingsBinding((LinearLayout) rootView, recyclerList, toolBar);
            }
        }
        String errorMessage = "Missing required view with ID: ";
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(errorMessage + missingId);
    }

    @Override
    public final void observeViewModel() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active, and the observer is removed when it is destroyed.
        LiveData<List<SettingsItem>> itemsLiveData = ((SettingsViewModel) viewModel.getValue()).items;

        final class SettingsItemsObserver extends Lambda implements Function1 {

            SettingsItemsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List<SettingsItem> list = (List<SettingsItem>) o;
                SettingsAdapter settingsAdapter = AppSettingsActivity.this.adapter;
                // A null emission leaves the current rows as they are. A non-null list, even an
                // empty one, replaces all rows and redraws the whole list.
                if (list != null) {
                    settingsAdapter.items.clear();
                    settingsAdapter.items.addAll(list);
                    settingsAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
        itemsLiveData.observe(this, new FunctionObserver(new SettingsItemsObserver()));

        final class SettingsItemClickHandler extends Lambda implements Function1 {

            SettingsItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SettingsItem item = (SettingsItem) o;
                Intrinsics.checkNotNullParameter(item, "item");
                AppSettingsActivity.this.launchEvent(item);
                return Unit.INSTANCE;
            }
        }
        // Every row click goes to launchEvent, whatever the row's type, and the type decides what
        // happens.
        adapter.onItemClick = new SettingsItemClickHandler();
    }

    @Override
    public final void setupViews() {
        ((AppSettingsBinding) this.getBinding()).recyclerList1.setAdapter(adapter);
        ((AppSettingsBinding) this.getBinding()).toolBar.setNavigationOnClickListener(new CloseOrShowTabClickListener(this, 4));
    }

    /**
     * Returns true when PermissionChecker reports that the keyboard still needs setup and the
     * setup screen was launched instead. Callers then skip their own action, and a false result
     * lets them go on.
     */
    public final boolean launchKeyboardSetup() {
        if (PermissionChecker.needsSetup(this)) {
            KeyboardSettingsInfo settingsInfo = ThemeManager.Holder.INSTANCE.settingsInfo;
            // Missing theme info, package name or name all become empty strings, so the bundle
            // always gets non-null values.
            String pname = settingsInfo != null ? settingsInfo.packageName : null;
            if (pname == null) {
                pname = "";
            }

            String aname = settingsInfo != null ? settingsInfo.name : null;
            String aname2 = aname != null ? aname : "";
            Bundle bundle = BundleFactory.create("settings", pname, aname2);
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            // Launched through settingsLauncher, so the setup screen's result goes to the callback
            // registered in the constructor.
            ActivityLauncher.launch(settingsLauncher, intent);
            return true;
        }
        return false;
    }

    /**
     * Maps item.type to an action: 3 opens the language chooser, 5 keyboard settings, 1 the system
     * user dictionary, 6 a feedback mail, 7 the FAQ page, 9 the About screen and 11 a share sheet.
     * Any other type does nothing. Types 1, 3 and 5 first go through launchKeyboardSetup and stop
     * there when it launches setup.
     */
    private void launchEvent(SettingsItem item) {
        boolean result = false;
        switch (item.type) {
            case 3:
                if (!launchKeyboardSetup()) {
                    // The language chooser opens only when a current language is set. Otherwise
                    // the click does nothing and no event is reported.
                    if (LanguageConfig.INSTANCE.currentLanguage != null) {
                        result = true;
                    }
                    if (result) {
                        Intent localIntent = new Intent();
                        localIntent.setClass(this, LanguageChooserActivity.class);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(localIntent);
                        EventLogger.report(this, "app_menu", "language", "item");
                    }
                }
                break;
            case 5:
                if (!launchKeyboardSetup()) {
                    boolean isKeyboardActivated = KeyboardState.isEnabled();
                    // The settings event is reported whether the settings screen opened or the
                    // failure toast was shown.
                    if (isKeyboardActivated) {
                        Intent settingsIntent = new Intent(this, SettingsActivity.class);
                        startActivity(settingsIntent);
                    } else {
                        this.showToast(R.string.setting_load_failed);
                    }
                    EventLogger.report(this, "app_menu", "settings", "item");
                }
                break;
            case 1:
                if (!launchKeyboardSetup()) {
                    int dictionaryConfigValue = DictionaryConfig.mode;
                    Intent intent = new Intent();
                    // Opens the system personal dictionary settings by action name in a new task.
                    intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    EventLogger.report(this, "app_menu", "personal_dictionary", "item");
                }
                break;
            case 6: {
                String email = getString(R.string.email);
                String subject = getString(R.string.title_feedback);
                try {
                    // SENDTO with a mailto address limits handlers to mail apps. If none can
                    // handle it, the exception is ignored and the feedback event is still
                    // reported.
                    Intent localIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + email));
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    localIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(localIntent);
                } catch (Exception ignored) {
                }
                EventLogger.report(this, "app_menu", "feedback", "item");
                break;
            }
            case 7: {
                // Language comes from the resource configuration, and country comes from the
                // default locale, falling back to US only if reading it throws. For example, an
                // English configuration with a German default locale gives lang=en and country=DE.
                String language = getResources().getConfiguration().locale.getLanguage();
                String country = "US";
                try {
                    country = Locale.getDefault().getCountry();
                } catch (Exception ignored) {
                }
                String type = "faq";
                // The query string carries a fixed package name, the language and country above,
                // version 0, the device manufacturer and type faq. WebViewActivity receives it in
                // the url extra along with the title.
                String faqUrl = "https://api.keyboard-assets.example/assets/getAssets?packageName="
                        + "com.neon.led.theme.keyboard"
                        + "&lang=" + language + "&country=" + country
                        + "&version=0&phone=" + Build.MANUFACTURER
                        + "&type=" + type;
                String faqTitle = getString(R.string.title_faq);
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", faqTitle);
                intent.putExtra("url", faqUrl);
                startActivity(intent);
                EventLogger.report(this, "app_menu", "help", "item");
                break;
            }
            case 9:
                startActivity(new Intent(this, AboutActivity.class));
                EventLogger.report(this, "app_menu", "about", "item");
                break;
            case 11:
                try {
                    String appName = getString(com.kika.modulesystem.R.string.app_name);
                    // Share text is about_share_content formatted with the app name, followed
                    // directly by the store listing address with no separator added.
                    String shareContent = getString(R.string.about_share_content, appName)
                            + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.simple.chat";
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The chooser is titled with title_about. Failures are printed, and the share
                    // event is reported either way.
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.title_about)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                EventLogger.report(this, "app_menu", "share", "item");
                break;
        }
    }

    public static final class Companion {
        /**
         * Opens this screen with a plain explicit intent and adds no flags.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }

}
