/*
 * Runs a try-out screen that previews a keyboard theme named by a package string in the launching
 * Intent, next to an edit field and a list. IntentFactory writes the key_tryout_type,
 * key_package_name and key_source extras, and readIntentExtras reads them (plus key_target) into
 * fields, wires the list, toolbar and buttons, decides whether to show the preview at once, and
 * logs the page view. observeViewModel seeds PreviewViewModel with a title row, observes its
 * LiveData and attaches a keyboard-visibility detector whose shown event drives the rate-dialog
 * counter. checkPackageInstalled resolves the package through ThemeManager and publishes found or
 * not found in flagLiveData, while tryoutType chooses the enter and exit agents used in
 * readIntentExtras, onResume and finish.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.TryoutSetupResultCallback;
import androidx.camera.core.ScreenTaskRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.boardmenu.MenuClickListener;
import app.keyboard.visibility.KeyboardVisibilityDetector;
import app.util2.StatusBarUtils;

import base.BindingActivity;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

import launcher.ActivityLauncher;

import app.theme.custom.CustomThemeResource;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.LanriDexView;

import defaulttheme.DefaultTheme;

import standardtheme.StandardTheme;

import plugintheme.PluginTheme;

import theme.rate.RateDialog;

import ads.ActivityAdUnit;
import ads.AdUnit2;
import ads.ViewAdUnit;

import permission.PermissionChecker;

import app.analytics.EventReporter;
import app.analytics.ReportHelper;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import common.AppConfig;
import common.ConnectivityUtils;
import common.ThemeStorage;

import specialads.ApplyEnterSpecialEvent;
import specialads.ApplyExitSpecialEvent;

import themeads.AdUnitHolder;
import themeads.ApplyEnterThemeEvent;
import themeads.ApplyExitThemeEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tracking.ApplyEnterEvent;
import tracking.ApplyExitEvent;
import tracking.SetupNaEvent;

import tryout.ui.PreviewViewModel;
import tryout.ui.ThemeActionBarJob;
import tryout.ui.TryoutAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.state.ApplyEnterState;
import app.state.ApplyExitState;

import tracking.EventParams;

import theme.tracking.ApplyEnterItemEvent;
import theme.tracking.ApplyExitItemEvent;

import ui.setup.BundleFactory;

import app.binding.TryoutKeyboardActivityBinding;

import app.util.CoroutineLauncher;

import analytics.Analytics;

/**
 * getBinding() is cast to TryoutKeyboardActivityBinding throughout, which is the type
 * createViewBinding returns.
 */
public final class TryoutKeyboardActivity extends BindingActivity {
    public final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Resolves PreviewViewModel on the first getViewModel() call from the activity's
     * ViewModelStore, default factory and default creation extras, so the same instance is kept
     * across configuration changes.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * Defaults to 1, the same fallback readIntentExtras uses when key_tryout_type is absent. It
     * selects the preview handling (types 1 and 3), the page-view event and the enter and exit
     * agents.
     */
    public int tryoutType;
    /**
     * packageName, source and target start empty, and readIntentExtras replaces any missing extra
     * with "", so string methods on them need no null checks.
     */
    public String packageName;
    public String source;
    public String target;
    public final TryoutAdapter adapter;
    public final ScreenTaskRunnable showPreviewTask;
    /**
     * Stays null until observeViewModel creates it, and onDestroy checks for that before detaching
     * it.
     */
    public KeyboardVisibilityDetector keyboardDetector;
    public final KeyboardVisibilityDetector.KeyboardVisibilityListener keyboardListener;

    /**
     * createIntent passes a null theme, so createIntentForTheme takes its fallback branch: tryout
     * type 15, an empty package name and an empty source.
     */
    public static final IntentFactory intentFactory = new IntentFactory();

    public static final Intent createIntent(Context context) {
        return intentFactory.createIntentForTheme(context, "", null);
    }

    public TryoutKeyboardActivity() {
        // The Activity Result API only accepts registration before the activity reaches STARTED,
        // and registering during construction meets that rule. Results go to
        // TryoutSetupResultCallback.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new TryoutSetupResultCallback(this, 6)
        );

        // Throws NullPointerException if registration returned null; the second argument is used
        // only as the exception message.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult,
                "registerForActivityResul\u2026        }\n        }\n    }");
        this.activityLauncher = registerForActivityResult;

        DefaultFactoryProvider h1 = new DefaultFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(PreviewViewModel.class),
                new ViewModelStoreProvider(this),
                h1,
                new CreationExtrasProvider(this)
        );

        tryoutType = 1;
        packageName = "";
        source = "";
        target = "";
        adapter = new TryoutAdapter();
        // showPreview posts this task with a 200 ms delay, and each showPreview call queues one
        // more run of it.
        showPreviewTask = new ScreenTaskRunnable(this, 7);
        // Added to the detector's listener list in observeViewModel. Only the shown event does
        // work, counting completed setups in the RateDialog preferences.
        keyboardListener = new KeyboardVisibilityDetector.KeyboardVisibilityListener() {

            @Override
            public final void onKeyboardShown() {
                TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
                RateDialog rateDialog = new RateDialog(activity);
                boolean enabled = rateDialog.isEnabled();
                // The count defaults to 0 when the key has never been written.
                int count = rateDialog.preferences.getInt("setup_keyboard_complete_count", 0);
                // The rate dialog is shown once, on the second completed setup
                if (count < 2 && enabled) {
                    // Trace: a stored 0 becomes 1 with no dialog, a stored 1 becomes 2 and shows
                    // it, and from 2 on the outer test fails, so nothing more runs.
                    int newCount = count + 1;
                    if (newCount == 2) {
                        rateDialog.show(activity, null);
                        // The RATE flag is written only when the dialog is shown. The count is
                        // saved after this block, so if show() throws, the stored count stays at 1
                        // and the next shown event tries again.
                        rateDialog.preferences.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        Analytics.track(activity, "theme_rate_dialog", "rate_dialog_show");
                    }
                    // Written on every pass while the count is below 2, including the pass that
                    // shows the dialog, so the stored value reaches 2 and stops all later work.
                    rateDialog.preferences.edit().putInt("setup_keyboard_complete_count", newCount).apply();
                }
            }

            @Override
            public final void onKeyboardHidden() {
            }
        };
    }

    /**
     * Builds Intents that open this activity. Each one carries key_tryout_type and key_source, and
     * each one except those from createBaseIntent alone also carries key_package_name.
     */
    public static final class IntentFactory {
        /**
         * Chooses the tryout type by the theme's runtime class: DefaultTheme gives 4,
         * StandardTheme 1, PluginTheme 3 and CustomThemeResource 5, and anything else, including
         * null, gives 15 with an empty package name.
         */
        public final Intent createIntentForTheme(Context context, String source, KeyboardSettingsInfo theme) {
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent;
            if (theme instanceof DefaultTheme) {
                intent = createBaseIntent(context, 4, source);
                DefaultTheme defaultTheme = (DefaultTheme)theme;
                intent.putExtra("key_package_name", defaultTheme.packageId);
                return intent;
            } else if (theme instanceof StandardTheme) {
                // StandardTheme goes through createPackageIntent (type 1) and PluginTheme through
                // createThemeIntent (type 3). Kotlin's check throws NullPointerException if either
                // has a null packageName.
                String packageName = ((StandardTheme)theme).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return createPackageIntent(context, packageName, source);
            } else if (theme instanceof PluginTheme) {
                String packageName2 = ((PluginTheme)theme).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName2, "theme.packageName");
                return createThemeIntent(context, packageName2, source);
            } else if (theme instanceof CustomThemeResource) {
                intent = createBaseIntent(context, 5, source);
                CustomThemeResource customTheme = (CustomThemeResource)theme;
                intent.putExtra("key_package_name", customTheme.packageId);
            } else {
                // Fallback for an unrecognised or null theme, as in createIntent(context).
                // readIntentExtras later sees the empty package, has nothing to look up and goes
                // straight to showPreviewIfAllowed.
                intent = new Intent(context, TryoutKeyboardActivity.class);
                intent.putExtra("key_tryout_type", 15);
                intent.putExtra("key_package_name", "");
                String source5 = "key_source";
                intent = intent.putExtra(source5, source);
                Intrinsics.checkNotNullExpressionValue(intent, "{\n" +
                        "                    va\u2026source)\n" +
                        "                }");
            }

            return intent;
        }

        /**
         * newIntent and create are plain aliases that return exactly what createIntentForTheme
         * returns.
         */
        public final Intent newIntent(Context context, String source, KeyboardSettingsInfo theme) {
            return createIntentForTheme(context, source, theme);
        }

        public final Intent create(Context context, String source, KeyboardSettingsInfo theme) {
            return createIntentForTheme(context, source, theme);
        }

        /**
         * Builds a type 1 Intent: createBaseIntent sets the type and source, and this method adds
         * the package.
         */
        public final Intent createPackageIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = createBaseIntent(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Sets only the type and source extras, so callers add key_package_name themselves. An
         * Intent without it is read back with an empty package name.
         */
        public final Intent createBaseIntent(Context context, int tryoutType, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", tryoutType);
            String extraKey1 = "key_source";
            intent.putExtra(extraKey1, source);
            return intent;
        }

        /**
         * Builds the type 3 Intent directly instead of through createBaseIntent. Its extras match
         * createPackageIntent's except for the type value.
         */
        public final Intent createThemeIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /** The tried theme's package (the field packageName, which Kotlin would read as getPackageName()). */
    public final String getThemePackageName() {
        return packageName;
    }

    /**
     * Only types 1 and 3 drive the LanriDexView. set, pause and resume are all gated on
     * this check.
     */
    public final boolean isKeyboardTryout() {
        int tryoutType = this.tryoutType;
        return tryoutType == 1 || tryoutType == 3;
    }

    /**
     * Picks the tracking key from source: "more_keyboard" gives target, "diy" gives "diy",
     * "keyboard" gives "keyboard", and anything else, such as "", gives packageName. The hashCode
     * test only narrows the branch and equals decides, so a different string with a matching hash
     * still falls through to packageName.
     */
    public final String getTrackKey() {
        String source = this.source;
        String str = this.target;
        String key = "keyboard";
        int hashCode = source.hashCode();

        if (hashCode == -1240639087) {
            if (source.equals("more_keyboard")) {
                return str;
            }
        }
        else if (hashCode == 99476) {
            if (source.equals("diy")) {
                return "diy";
            }
        }
        else if (hashCode == 503739367 && source.equals("keyboard")) {
            return key;
        }

        key = this.packageName;
        return key;
    }

    /**
     * Handles the same source cases as getTrackKey, but falls back to the toolbar's theme name.
     * That fallback needs the binding and returns whatever toolBar.showTheme last set, which is
     * why readIntentExtras calls showTheme before it logs.
     */
    public final String getTrackName() {
        String source = this.source;
        String name = "keyboard";
        int hashCode = source.hashCode();

        if (hashCode == -1240639087) {
            if (source.equals("more_keyboard")) {
                return this.target;
            }
        }
        else if (hashCode == 99476) {
            if (source.equals("diy")) {
                return "diy";
            }
        }
        else if (hashCode == 503739367 && source.equals("keyboard")) {
            return name;
        }

        TryToolBarLayout toolBar = ((TryoutKeyboardActivityBinding)getBinding()).toolBar;
        name = toolBar.getThemeName();
        return name;
    }

    /**
     * Inflates the layout without a parent, then looks up each required view in a fixed order.
     * viewId always holds the id being checked, so when a lookup returns null the nested ifs exit
     * with that id still set.
     */
    @Override
    public final ViewBinding createViewBinding() {
        View layout = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int viewId = R.id.KeyboardContainer;

        LanriDexView previewView = ViewBindings.findChildViewById(layout, viewId);
        if (previewView != null) {
            viewId = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(layout, viewId);
            if (adContainer != null) {
                viewId = R.id.bgIV;
                AppCompatImageView bgView = ViewBindings.findChildViewById(layout, viewId);
                if (bgView != null) {
                    viewId = R.id.et_keyboard_try;
                    AppCompatEditText inputEdit = ViewBindings.findChildViewById(layout, viewId);
                    if (inputEdit != null) {
                        viewId = R.id.flActivate;
                        FrameLayout flActivate = ViewBindings.findChildViewById(layout, viewId);
                        if (flActivate != null) {
                            viewId = R.id.flPreview;
                            FrameLayout flPreview = ViewBindings.findChildViewById(layout, viewId);
                            if (flPreview != null) {
                                viewId = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(layout, viewId);
                                if (inputView != null) {
                                    viewId = R.id.ivEmojiAction;
                                    AppCompatImageView actionView = ViewBindings.findChildViewById(layout, viewId);
                                    if (actionView != null) {
                                        viewId = R.id.keyPopupTV;
                                        TextView keyPopupTV = ViewBindings.findChildViewById(layout, viewId);
                                        if (keyPopupTV != null) {
                                            viewId = R.id.keyboardBackgroundIV;
                                            ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(layout, viewId);
                                            if (keyboardBackgroundIV != null) {
                                                viewId = R.id.keyboardParent;
                                                ConstraintLayout keyboardParent = ViewBindings.findChildViewById(layout, viewId);
                                                if (keyboardParent != null) {
                                                    viewId = R.id.keyboardView;
                                                    KeyboardView keyboardView = ViewBindings.findChildViewById(layout, viewId);
                                                    if (keyboardView != null) {
                                                        viewId = R.id.moreOptionIV;
                                                        ImageView moreOptionIV = ViewBindings.findChildViewById(layout, viewId);
                                                        if (moreOptionIV != null) {
                                                            viewId = R.id.recyclerList;
                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(layout, viewId);
                                                            if (recyclerView != null) {
                                                                ConstraintLayout rootView = (ConstraintLayout)layout;
                                                                viewId = R.id.stickerIV;
                                                                ImageView stickerIV = ViewBindings.findChildViewById(layout, viewId);
                                                                if (stickerIV != null) {
                                                                    viewId = R.id.stripeView;
                                                                    FrameLayout stripeView = ViewBindings.findChildViewById(layout, viewId);
                                                                    if (stripeView != null) {
                                                                        viewId = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = ViewBindings.findChildViewById(layout, viewId);
                                                                        if (toolBar != null) {
                                                                            viewId = R.id.tvActivate;
                                                                            AppCompatTextView applyText = ViewBindings.findChildViewById(layout, viewId);
                                                                            if (applyText != null) {
                                                                                return new TryoutKeyboardActivityBinding(
                                                                                        rootView, previewView, adContainer, bgView, inputEdit, flActivate, flPreview,
                                                                                        inputView, recyclerView, rootView, stripeView, toolBar, applyText
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. getResourceName turns the failing id into its full
        // resource name, so a layout missing keyboardView, for example, throws with keyboardView's
        // name in the message.
        String resourceName = layout.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Seeds the list, attaches the keyboard detector, subscribes to three PreviewViewModel
     * LiveData streams with this activity as lifecycle owner, and shows the ad unit. LiveData
     * drops observers tied to an owner once that owner is destroyed, so none are removed by hand
     * here.
     */
    @Override
    public final void observeViewModel() {
        PreviewViewModel viewModel = getViewModel();
        Context context = this;
        PermissionChecker.isGranted(context);

        ArrayList<Multiple> list = new ArrayList<>(2);
        // The title row shows the time the screen was set up, e.g. "09:05", formatted in the
        // device's default locale and time zone.
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentTime, "currentTime");
        list.add(new TryoutKeyboardTitle(0, currentTime));
        // setValue must run on the main thread, and it replaces whatever list the view model held.
        viewModel.multiples.setValue(list);

        ConstraintLayout contentContainer = ((TryoutKeyboardActivityBinding)getBinding()).contentContainer;

        int type = ConnectivityUtils.getHeightOffset(context);
        // The detector watches contentContainer, using the height offset that ConnectivityUtils
        // computes for this context.
        keyboardDetector = new KeyboardVisibilityDetector(contentContainer, type);
        KeyboardVisibilityDetector detector = keyboardDetector;

        // The detector keeps this listener for its own lifetime; onDestroy only detaches the
        // detector from the view tree.
        detector.listeners.add(keyboardListener);

        // Replaces the adapter's contents with each emitted list and redraws every row with
        // notifyDataSetChanged, then scans the view model's multiples for a TryoutKeyboardAd.
        final class ListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                List items = (List) value;
                Intrinsics.checkNotNullExpressionValue(items, "it");
                TryoutAdapter tryoutAdapter = TryoutKeyboardActivity.this.adapter;
                // Clearing and then adding keeps the adapter's own list object, so the adapter
                // holds copies of the elements and never the emitted list itself.
                tryoutAdapter.items.clear();
                tryoutAdapter.items.addAll(items);
                tryoutAdapter.notifyDataSetChanged();

                List<Multiple> current = (List<Multiple>) getViewModel().multiples.getValue();
                boolean noAd = false;
                if (current != null) {
                    Multiple ad = null;
                    for (Multiple item : current) {
                        if (item instanceof TryoutKeyboardAd) {
                            ad = item;
                            break;
                        }
                    }
                    if (ad == null) {
                        noAd = true;
                    }
                }
                if (noAd) {
                    View flPreview = ((TryoutKeyboardActivityBinding)getBinding()).previewFrame;
                    Intrinsics.checkNotNullExpressionValue(flPreview, "binding.flPreview");
                    flPreview.getVisibility();
                }
                return Unit.INSTANCE;
            }

            public ListObserver() {
                super(1);
            }
        }

        LiveData multiplesLiveData = getViewModel().multiplesLiveData;
        Function1<List<? extends Multiple>, ?> function1 = new ListObserver();

        // ObserverAdapter equality follows the wrapped function, and each ListObserver here is a
        // new instance, so LiveData counts it as a separate observer.
        multiplesLiveData.observe(this, new ObserverAdapter(function1));

        // Acts only on true: each true calls showPreviewIfAllowed again, and false does nothing. A
        // null value throws from Kotlin's null check.
        final class PreviewStateObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Boolean found = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(found, "it");
                boolean booleanValue = found;
                if (booleanValue) {
                    showPreviewIfAllowed();
                }
                return Unit.INSTANCE;
            }

            public PreviewStateObserver() {
                super(1);
            }
        }

        LiveData flagLiveDataAlias = getViewModel().flagLiveDataAlias;
        Function1<Boolean, ?> previewStateObserver = new PreviewStateObserver();

        flagLiveDataAlias.observe(this, new ObserverAdapter(previewStateObserver));
        LiveData extraLiveData = getViewModel().extraLiveData;
        Function1<Boolean, ?> function3 = NoOpBooleanHandler.INSTANCE;

        extraLiveData.observe(this, new ObserverAdapter(function3));
        // The shared ad unit is placed into the binding's previewContainer frame as the last step,
        // after every observer is registered.
        ViewAdUnit adUnit = AdUnitHolder.INSTANCE;
        FrameLayout adContainer = ((TryoutKeyboardActivityBinding)getBinding()).previewContainer;
        String transitionName = "binding.adContainer";

        Intrinsics.checkNotNullExpressionValue(adContainer, transitionName);
        adUnit.showInto(adContainer, this);
    }

    /**
     * Order matters here: the fields are filled from the Intent first, because isKeyboardTryout,
     * the toolbar, the preview decision and every tracking call below read them. The method also
     * needs getBinding() to be ready.
     */
    @Override
    public final void readIntentExtras() {
        Intent intent = getIntent();

        if (intent != null) {
            // Missing extras fall back to type 1 and empty strings. For example, an Intent
            // carrying only key_source="diy" gives tryoutType 1, packageName "", source "diy" and
            // target "".
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String str = intent.getStringExtra("key_package_name");
            if (str == null)
                str = "";
            this.packageName = str;
            str = intent.getStringExtra("key_source");
            if (str == null)
                str = "";
            this.source =  str;
            str = intent.getStringExtra("key_target");
            if (str == null)
                str = "";
            this.target = str;
        }

        if (this.isKeyboardTryout()) {
            LanriDexView previewView = ((TryoutKeyboardActivityBinding)getBinding()).previewView;
            previewView.set(this.packageName);
        }

        RecyclerView recyclerView = ((TryoutKeyboardActivityBinding)getBinding()).recyclerView;
        // A vertical, non-reversed list (orientation 1) backed by the adapter whose items
        // ListObserver replaces.
        recyclerView.setLayoutManager(
                (RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this, 1, false))
        );
        recyclerView.setAdapter((RecyclerView.Adapter)adapter);

        LifecycleCoroutineScope s = LifecycleOwnerKt.getLifecycleScope(this);
        // The job runs in the activity's lifecycle scope, whose coroutines are cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(s, null, new ThemeActionBarJob(this, null), 3);

        TryToolBarLayout toolBar = ((TryoutKeyboardActivityBinding)getBinding()).toolBar;
        toolBar.showTheme(this.packageName);

        // An empty package has nothing to look up, so the preview check runs at once. With a
        // package and no permission, an available theme shows the preview directly, and any other
        // theme goes through checkPackageInstalled, which publishes its result to flagLiveData.
        String isNotValid = packageName;
        boolean flag = true;
        if (isNotValid.length() != 0)
            flag = false;
        if (flag) {
            showPreviewIfAllowed();
        } else {
            boolean isGranted = PermissionChecker.isGranted(this);
            boolean isThemeAvailable = ThemeManager.ThemeManagerHolder.INSTANCE.isThemeAvailable(this.packageName);

            if (!isGranted) {
                if (isThemeAvailable) {
                    showPreviewIfAllowed();
                } else {
                    checkPackageInstalled();
                }
            }
        }

        // Toolbar back navigation runs ThemeStorage.prepareExit before finish(), and finish() then
        // reports the exit agent for the current tryoutType.
        final class DefaultValueHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeStorage.prepareExit(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }

            public DefaultValueHandler() {
                super(0);
            }
        }

        toolBar = ((TryoutKeyboardActivityBinding)getBinding()).toolBar;
        toolBar.setNavigationListener(new DefaultValueHandler());

        AppCompatTextView applyText = ((TryoutKeyboardActivityBinding)getBinding()).applyText;
        applyText.setOnClickListener(new MenuClickListener(this, 5));

        // Page-view tracking by type: 1, 3 and 9 go through the view model with the raw Intent; 15
        // logs check_out_activity_layout_kb_open with installed-state parameters only; any other
        // type logs theme_apply_page "show" with name, key, n (the setup count as text) and
        // source. For example, type 4 opened from source "diy" logs name "diy" and key "diy".
        int type = tryoutType;
        if (type == 1 || type == 3 || type == 9) {
            String action = "show";
            PreviewViewModel viewModel = getViewModel();
            Intent s2 = getIntent();
            viewModel.trackPreviewPage(s2, action);
        }

        else {
            EventParams.AnalyticsParams params;
            String theme = "theme_apply_page";
            String name = "show";
            if (type == 15) {
                theme = "check_out_activity_layout";
                name = "check_out_activity_layout_kb_open";

                params = ReportHelper.buildInstalledParams(App.getContext());
            }
            else {
                params = ReportHelper.buildInstalledParams(App.getContext());
                String key = getTrackKey();
                params.put("name", getTrackName());
                params.put("key", key);
                String eventStr = String.valueOf(BundleFactory.getSetupCount(this));
                params.put("n", eventStr);
                params.put("source", source);
            }

            EventReporter.logEvent(theme, name, params);
        }

        // Types 5, 9, 11 and 13 each have their own enter agent, and every other type uses
        // ApplyEnterEvent. getTrackingAgent mirrors this mapping with the exit agents.
        int mode = tryoutType;
        ActivityAdUnit b1;

        if (mode == 5) {
            b1 = ApplyEnterSpecialEvent.INSTANCE;
        } else if (mode == 9) {
            b1 = ApplyEnterThemeEvent.INSTANCE;
        } else if (mode == 11) {
            b1 = ApplyEnterState.instance;
        } else if (mode == 13) {
            b1 = ApplyEnterItemEvent.instance;
        } else {
            b1 = ApplyEnterEvent.INSTANCE;
        }

        b1.show(this);
    }

    /** Applies the tried theme (found as checkPackageInstalled finds it) and shows it. */
    public final void applyTheme() {
        checkPackageInstalled();
    }

    /**
     * Looks the package up in a fixed order (findTheme, then findThemeFallback, then
     * findStoredTheme) and stops at the first non-null result. A hit is selected in ThemeManager
     * before flagLiveData is set to true, and a miss sets it to false. Because setValue requires
     * the main thread, this method must be called from it.
     */
    public final void checkPackageInstalled() {
        PreviewViewModel viewModel = getViewModel();
        String packageName = this.packageName;
        ThemeManager manager = ThemeManager.ThemeManagerHolder.INSTANCE;
        KeyboardSettingsInfo theme = manager.findTheme(packageName);
        if (theme == null) {
            theme = manager.findThemeFallback(packageName);
        }
        if (theme == null) {
            // Scans the default themes; the match is not used
            Iterator iterator = ((ArrayList) manager.getDefaultThemes()).iterator();
            while (iterator.hasNext() && !Intrinsics.areEqual(((DefaultTheme) iterator.next()).packageId, packageName)) {}
        }
        if (theme == null) {
            theme = ThemeManager.ThemeManagerHolder.INSTANCE.findStoredTheme(packageName);
        }
        MutableLiveData<Boolean> state;
        Boolean found;
        if (theme == null) {
            state = viewModel.flagLiveData;
            found = Boolean.FALSE;
        } else {
            ThemeManager.ThemeManagerHolder.INSTANCE.selectTheme(theme);
            state = viewModel.flagLiveData;
            found = Boolean.TRUE;
        }
        state.setValue(found);
    }

    @Override
    public final void onDestroy() {
        // keyboardDetector is null if observeViewModel never ran. Otherwise the detector itself is
        // removed as a global-layout listener from the root view it watched, before the superclass
        // teardown.
        KeyboardVisibilityDetector detector = keyboardDetector;
        if (detector != null) {
            ViewTreeObserver treeObserver = detector.rootView.getViewTreeObserver();
            treeObserver.removeOnGlobalLayoutListener(detector);
        }

        // Posts through the default EventBus before super.onDestroy runs.
        android.support.v4.media.Shortcuts.postEvent(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    /**
     * Runs after every resume: when permission is not granted and the current theme is not applied
     * for inputEdit, the preview is shown again and another delayed task is queued.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        boolean granted = PermissionChecker.isGranted(this);
        if (!granted) {
            boolean applied = ThemeStorage.isCurrentThemeApplied(this, ((TryoutKeyboardActivityBinding)getBinding()).inputEdit);
            if (!applied) {
                showPreview();
            }
        }
    }

    /**
     * Makes the preview frame and the apply button visible through ActivityLauncher.show, then
     * posts showPreviewTask on inputEdit to run on the main thread 200 ms later.
     */
    public final void showPreview() {
        FrameLayout previewFrame = ((TryoutKeyboardActivityBinding)getBinding()).previewFrame;
        Intrinsics.checkNotNullExpressionValue(previewFrame, "binding.flPreview");
        ActivityLauncher.show((View)previewFrame);
        AppCompatTextView applyText = ((TryoutKeyboardActivityBinding)getBinding()).applyText;
        Intrinsics.checkNotNullExpressionValue(applyText, "binding.tvActivate");
        ActivityLauncher.show((View)applyText);
        AppCompatEditText view = ((TryoutKeyboardActivityBinding)getBinding()).inputEdit;

        long millis = 200L;

        view.postDelayed((Runnable)showPreviewTask, millis);
    }

    /**
     * Shows the preview unless ThemeStorage reports the current theme as already applied for
     * inputEdit. It serves the empty-package path, the available-theme path and the found-theme
     * observer.
     */
    public final void showPreviewIfAllowed() {
        Context applied = (Context)this;

        AppCompatEditText view = ((TryoutKeyboardActivityBinding)getBinding()).inputEdit;
        if (!ThemeStorage.isCurrentThemeApplied(applied, view))
            showPreview();
    }

    /**
     * Exit counterpart of the enter mapping in readIntentExtras. It reads tryoutType at call time,
     * so it follows the type as last set from the Intent.
     */
    public final ActivityAdUnit getTrackingAgent() {
        int mode =  tryoutType;
        if (mode == 5)
            return ApplyExitSpecialEvent.INSTANCE;
        else if (mode == 9)
            return ApplyExitThemeEvent.INSTANCE;
        else if (mode == 11)
            return (ActivityAdUnit)ApplyExitState.instance;
        else if (mode == 13)
            return (ActivityAdUnit)ApplyExitItemEvent.instance;
        else
            return (ActivityAdUnit) ApplyExitEvent.INSTANCE ;
    }

    /**
     * The first call creates or fetches the view model through viewModel$delegate, and later calls
     * return the same instance.
     */
    public final PreviewViewModel getViewModel() {
        return (PreviewViewModel)viewModel$delegate.getValue();
    }

    /**
     * Shows the exit agent before the superclass finish, so every finish() call on this activity
     * reports it, from the toolbar or elsewhere.
     */
    @Override
    public final void finish() {
        getTrackingAgent().show(this);
        super.finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.isKeyboardTryout()) {
            LanriDexView previewView = ((TryoutKeyboardActivityBinding)getBinding()).previewView;
            previewView.pause();
        }

    }

    /**
     * Each resume loads the exit agent for the current type and the SetupNaEvent unit. For types 1
     * and 3 it also resumes the preview view, pairing with the pause in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdUnit2.load(getTrackingAgent(), this, null, 2, null);
        if (isKeyboardTryout()) {
            LanriDexView previewView = ((TryoutKeyboardActivityBinding)getBinding()).previewView;
            previewView.resume();
        }

        AdUnit2.load(SetupNaEvent.INSTANCE, this, null, 2, null);
    }

    /**
     * This screen sets AppConfig's foreground flag to true while started, and onStop sets it back
     * to false.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AppConfig.setInForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppConfig.setInForeground(false);
    }

    /**
     * Applies the default status bar after the superclass setup has run.
     */
    @Override
    public final void onAttachedSetup() {
        super.onAttachedSetup();
        StatusBarUtils.setDefaultStatusBar(this);
    }

    @Override
    public final String getScreenName() {
        return "TryoutKeyboardActivity";
    }
}
