/*
 * Shows a dialog that either tracks a theme download or offers to unlock the theme by watching an
 * ad. The mode comes from the key_type argument written by the two companion factories.
 * inflateBinding builds a SoundPanelBinding, initViews reads the mode and lays out the matching
 * controls, and setupViews subscribes to ThemeDetailEventViewModel, wires throttled clicks and
 * chooses between a live ad and a placeholder image loaded with Glide. The view model comes from
 * the host activity's store and factory, so this dialog and the activity share one instance.
 */
package com.bralerix.ui.themes.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioFrameLayout;

import ads.ViewAdUnit;
import dialogs.BaseBindingDialogFragment;
import common2.ClickThrottleListener;
import common2.Event;
import common2.EventObserver;
import app.binding.SoundPanelBinding;
import app.themedetail.DownloadClickHandler;
import app.themedetail.DownloadFailedHandler;
import app.themedetail.DownloadSuccessHandler;
import app.themedetail.PreviewLoadListener;
import app.themedetail.ProgressHandler;
import app.themedetail.StatusChangeHandler;
import app.themedetail.ThemeDetailEventViewModel;
import app.themedetail.UnlockClickHandler;
import app.themedetail.UnlockVisibilityHandler;
import launcher.ActivityLauncher;
import viewholder.ActionClickListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ThemeUnlockDialog extends BaseBindingDialogFragment {
    /**
     * Instances built here carry a key_type argument. One built with the bare constructor has no
     * arguments and falls back to unlock mode.
     */
    public static final Companion factory = new Companion();

    /**
     * 1 means download and any other value means unlock; the default 0 gives the unlock layout.
     */
    public int unlockType;
    /**
     * Uses the activity's ViewModelStore and default factory, so the instance is activity-scoped
     * and not tied to this dialog; the first access needs the fragment attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeDetailEventViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    public static final class Companion {
        public Companion() {
        }

        /**
         * Download mode is key_type 1. A null URL leaves the key out, and setupViews then reads it
         * as "" and takes the ad-only path.
         */
        public final ThemeUnlockDialog newDownloadDialog(String placeHolderUrl) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", 1);
            if (placeHolderUrl != null) {
                bundle.putString("extra_ad_place_holder_img", placeHolderUrl);
            }
            ThemeUnlockDialog dialog = new ThemeUnlockDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        public final ThemeUnlockDialog newUnlockDialog(String placeHolderUrl) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", 0);
            if (placeHolderUrl != null) {
                bundle.putString("extra_ad_place_holder_img", placeHolderUrl);
            }
            ThemeUnlockDialog dialog = new ThemeUnlockDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * Relies on inflateBinding having built a SoundPanelBinding. Any other binding type
     * fails this cast.
     */
    public static final SoundPanelBinding bindingOf(ThemeUnlockDialog dialog) {
        ViewBinding viewBinding = dialog.binding;
        return (SoundPanelBinding) viewBinding;
    }

    public final ThemeDetailEventViewModel getViewModel() {
        // The first call resolves the lazy through the two getters, which call requireActivity();
        // later calls return the same cached instance.
        return (ThemeDetailEventViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, and it has to be set here, before the dialog
        // is created, to take effect.
        setStyle(2, R.style.KeyboardUnlockDialog);
    }

    @Override
    public void initViews() {
        // getInt returns 0 for an absent key, and null arguments leave unlockType at 0, so both
        // cases end in unlock mode.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.unlockType = arguments.getInt("key_type");
        }
        updateUnlockState(this.unlockType);
        bindingOf(this).pbDownloadPercent.setProgress(0);
        bindingOf(this).tvDownloadPercent.setText("0%");
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setupViews() {
        String value;
        boolean loaded;
        boolean shown;
        // These observers are tied to getViewLifecycleOwner(), so they are dropped when the
        // dialog's view is destroyed and are not stacked if the view is recreated.
        getViewModel().unlockedDataView.observe(getViewLifecycleOwner(), new FunctionObserver(new DownloadFailedHandler(this)));
        getViewModel().finishDataView.observe(getViewLifecycleOwner(), new FunctionObserver(new DownloadSuccessHandler(this)));
        getViewModel().progressDataView.observe(getViewLifecycleOwner(), new FunctionObserver(new ProgressHandler(this)));
        getViewModel().intProgressDataView.observe(getViewLifecycleOwner(), new EventObserver<>(new StatusChangeHandler(this)));
        getViewModel().unlockResultDataView.observe(getViewLifecycleOwner(), new EventObserver<>(new UnlockVisibilityHandler(this)));
        CenterTextLayout centerTextLayout = bindingOf(this).btnUnlock;
        centerTextLayout.setOnClickListener(new ClickThrottleListener(new UnlockClickHandler(this)));
        AppCompatTextView appCompatTextView = bindingOf(this).tvAction;
        appCompatTextView.setOnClickListener(new ClickThrottleListener(new DownloadClickHandler(this)));
        String placeHolderUrl = "";
        Bundle arguments = getArguments();
        // A null bundle or a missing key both become "", so the length check below treats a null,
        // absent or empty URL the same way.
        if (arguments == null || (value = arguments.getString("extra_ad_place_holder_img")) == null) {
            value = "";
        }
        // With no placeholder URL, the ad is placed directly into the container and preload is
        // then called on the same unit.
        if (value.length() == 0) {
            ViewAdUnit unlockAd = getViewModel().themeManager;
            if (unlockAd != null) {
                FrameLayout adContainer = bindingOf(this).adContainer;
                FragmentActivity activity = requireActivity();
                // Only request the ad once per container
                if (adContainer.getChildCount() <= 0) {
                    unlockAd.showInto(adContainer, activity);
                    unlockAd.preload(activity);
                }
            }
        } else {
            // With a URL, the path depends on whether the ad unit is already loaded; a null unit
            // counts as not loaded.
            ViewAdUnit unlockAd = getViewModel().themeManager;
            boolean hidePlaceholder = false;
            if (unlockAd == null || !unlockAd.isLoaded()) {
                loaded = false;
            } else {
                loaded = true;
            }
            // For a loaded ad, the image view is passed to ActivityLauncher.hide and the container
            // is set VISIBLE before the ad is placed in it.
            if (loaded) {
                AppCompatImageView appCompatImageView = bindingOf(this).ivPlaceholder;
                ActivityLauncher.hide(appCompatImageView);
                FrameLayout frameLayout2 = bindingOf(this).adContainer;
                frameLayout2.setVisibility(View.VISIBLE);
                ViewAdUnit adView = getViewModel().themeManager;
                if (adView != null) {
                    FrameLayout frameLayout3 = bindingOf(this).adContainer;
                    shown = ViewAdUnit.showIntoDefault(adView, frameLayout3, requireActivity(), false, 4, null);
                } else {
                    shown = false;
                }
                RatioFrameLayout ratioFrameLayout = bindingOf(this).flPlaceHolder;
                // The placeholder frame is only needed when the ad could not be shown
                if (shown) {
                    hidePlaceholder = true;
                }
                ((View) ratioFrameLayout).setVisibility(hidePlaceholder ? 8 : 0);
            } else {
                // If the ad is not ready, both ad frames go to ActivityLauncher.hide and only the
                // image view is made visible, to be filled from the URL.
                RatioFrameLayout ratioFrameLayout2 = bindingOf(this).flPlaceHolder;
                ActivityLauncher.hide(ratioFrameLayout2);
                FrameLayout frameLayout4 = bindingOf(this).adContainer;
                ActivityLauncher.hide(frameLayout4);
                AppCompatImageView appCompatImageView2 = bindingOf(this).ivPlaceholder;
                appCompatImageView2.setVisibility(View.VISIBLE);
                // This re-reads the same argument. On this branch it is non-empty, so
                // placeHolderUrl always ends up equal to value.
                Bundle arguments2 = getArguments();
                if (arguments2 != null) {
                    String url = arguments2.getString("extra_ad_place_holder_img");
                    if (url != null) {
                        placeHolderUrl = url;
                    }
                }
                // Glide shows promotion_theme_placeholder while the URL loads, and
                // PreviewLoadListener receives the outcome of the load.
                RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(this).load(placeHolderUrl)
                        .placeholder(R.drawable.promotion_theme_placeholder)).listener(new PreviewLoadListener(this));
                requestBuilder.into(bindingOf(this).ivPlaceholder);
                bindingOf(this).ivPlaceholder.setOnClickListener(new ActionClickListener(this, 3));
            }
        }
    }

    public final void updateUnlockState(int type) {
        String actionName;
        // Every type other than 1 falls into the unlock layout, for example 0 from newUnlockDialog
        // or from a missing argument.
        if (type == 1) {
            FrameLayout frameLayout = bindingOf(this).flDownload;
            ActivityLauncher.show(frameLayout);
            ProgressBar progressBar = bindingOf(this).loadingBar;
            ActivityLauncher.show(progressBar);
            FrameLayout frameLayout2 = bindingOf(this).flUnlock;
            ActivityLauncher.hide(frameLayout2);
            actionName = getString(R.string.download_theme_description);
        } else {
            FrameLayout frameLayout3 = bindingOf(this).flDownload;
            ActivityLauncher.hide(frameLayout3);
            ProgressBar progressBar2 = bindingOf(this).loadingBar;
            ActivityLauncher.hide(progressBar2);
            ProgressBar progressBar3 = bindingOf(this).loadingBar;
            ActivityLauncher.hide(progressBar3);
            CenterTextLayout centerTextLayout = bindingOf(this).btnUnlock;
            ActivityLauncher.show(centerTextLayout);
            FrameLayout frameLayout4 = bindingOf(this).flUnlock;
            ActivityLauncher.show(frameLayout4);
            actionName = getString(R.string.unlock_watch_ad_hint_text);
        }
        // Whatever the mode, both branches end by setting the status text and passing tvAction to
        // ActivityLauncher.hide.
        bindingOf(this).tvStatus.setText(actionName);
        AppCompatTextView appCompatTextView = bindingOf(this).tvAction;
        ActivityLauncher.hide(appCompatTextView);
    }

    /** Whether the dialog window is up. */
    public final boolean isShowing() {
        // getDialog() is null before the Dialog is created, so this returns false in that case
        // instead of throwing.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Sets the action name before posting the result event, so the name is already in place when
     * the result is delivered. dismissAllowingStateLoss lets this run even after the host has
     * saved its state, and setValue must be called on the main thread.
     */
    public final void applyAndDismiss() {
        ThemeDetailEventViewModel model = getViewModel();
        model.actionNameData.setValue("apply_click");
        model.actionResultData.setValue(new Event<>(Boolean.TRUE));
        dismissAllowingStateLoss();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.dialog_theme_unlock, container, false);
        // i is set to each view's ID just before that view is looked up, so the exception names
        // the first view that is missing. For example, a layout without flBottom fails with
        // flBottom's resource name.
        int i = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            i = R.id.btnUnlock;
            CenterTextLayout centerTextLayout = (CenterTextLayout) ViewBindings.findChildViewById(view, R.id.btnUnlock);
            if (centerTextLayout != null) {
                i = R.id.flBottom;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBottom);
                if (frameLayout != null) {
                    i = R.id.flDownload;
                    FrameLayout flDownload = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flDownload);
                    if (flDownload != null) {
                        i = R.id.flPlaceHolder;
                        RatioFrameLayout ratioFrameLayout = (RatioFrameLayout) ViewBindings.findChildViewById(view, R.id.flPlaceHolder);
                        if (ratioFrameLayout != null) {
                            i = R.id.flUnlock;
                            FrameLayout flUnlock = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flUnlock);
                            if (flUnlock != null) {
                                i = R.id.ivPlaceholder;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPlaceholder);
                                if (appCompatImageView != null) {
                                    i = R.id.loadingBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                                    if (progressBar != null) {
                                        i = R.id.pbDownloadPercent;
                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbDownloadPercent);
                                        if (progressBar2 != null) {
                                            i = R.id.tvAction;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAction);
                                            if (appCompatTextView != null) {
                                                i = R.id.tvDownloadPercent;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDownloadPercent);
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.tvStatus;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                    if (appCompatTextView3 != null) {
                                                        // The root is cast to LinearLayout, so a layout with
                                                        // any other root type throws ClassCastException
                                                        // instead of the message below.
                                                        return new SoundPanelBinding((LinearLayout) view, adContainer, centerTextLayout, frameLayout, flDownload, ratioFrameLayout, flUnlock, appCompatImageView, progressBar, progressBar2, appCompatTextView, appCompatTextView2, appCompatTextView3);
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
        // Reached only after a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
