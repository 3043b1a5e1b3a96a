/*
 * Shows a full-screen preview of one wallpaper and drives applying or unlocking it. The wallpaper
 * comes from the "extra_preview_wallpaper" argument and is loaded into a fragment-scoped
 * DetailViewModel, whose LiveData the inner observer classes turn into image, content, status and
 * icon updates. A second, activity-scoped WallpaperPreviewViewModel carries apply and unlock
 * events, and each handler acts only when that model's wallpaper equals the detail model's.
 * Applying goes through WallpaperSetDialog and SetWallpaperResultListener, which lead to
 * openResultAndFinish. onResume, onPause and onDestroyView start, stop and release a Background
 * view inside WallpaperLayout.
 */
package app.wallpaper.preview;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.HidePreviewImageRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ui.WallpaperApplyClickListener;
import com.google.android.exoplayer2.ui.PartnerOrUnlockClickListener;
import com.ikeyboard.theme.simple.chat.R;
import com.kk.wallpaper.pack.WallpaperContent;
import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.StateKt;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.bralerix.ui.weiget.StatusPageView;

import agent.util.AgentHelper;
import app.binding.WallpaperPreviewBinding;
import app.detail.WallpaperPreviewViewModel;
import app.wallpaper.WallpaperSetDialog;

import base.BaseBindingFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import background.Background;

import app.wallpaper3.WallpaperRepository;

public final class WallpaperPreviewFragment extends BaseBindingFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {}

    /**
     * Returns the binding cast to WallpaperPreviewBinding; Intrinsics.checkNotNull throws if the
     * binding field is null, so callers must run while a view exists.
     */
    public static final WallpaperPreviewBinding getBinding(WallpaperPreviewFragment fragment) {
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        return (WallpaperPreviewBinding) binding;
    }

    /**
     * Mirrors each loading flag onto the status page; a null value fails the not-null check
     * instead of being treated as false.
     */
    final class ObserveLoadingVisible extends Lambda implements Function1 {
        ObserveLoadingVisible() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean it = (Boolean) obj;
            StatusPageView statusPageView = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).statusPage;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            statusPageView.setLoadingVisible(it.booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Mirrors each error flag onto the status page and gives it a PreviewRetryAction, so a retry
     * reruns loadPreviewWallpaper.
     */
    final class ObserveErrorVisible extends Lambda implements Function1 {
        ObserveErrorVisible() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean it = (Boolean) obj;
            StatusPageView statusPageView = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).statusPage;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            statusPageView.setErrorVisible(it.booleanValue());
            StatusPageView retryStatusPageView = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).statusPage;
            WallpaperPreviewFragment wallpaperPreviewFragment = WallpaperPreviewFragment.this;
            // A new retry action replaces the previous one on every emission, whether the error is
            // being shown or hidden.
            retryStatusPageView.setRetryListener(new PreviewRetryAction(wallpaperPreviewFragment));
            return Unit.INSTANCE;
        }
    }

    /**
     * Loads the preview image with Glide for each emitted wallpaper.
     */
    final class ObserveWallpaper extends Lambda implements Function1 {
        ObserveWallpaper() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            RequestBuilder<Drawable> request;
            Wallpaper wallpaper = (Wallpaper) obj;
            // Internal wallpapers load a drawable resource id chosen by AgentHelper instead of a
            // URL.
            if (wallpaper.isInternalWallpaper()) {
                RequestManager requestManager = Glide.with(WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).previewImage);
                Resources resources = WallpaperPreviewFragment.this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                request = requestManager.load(AgentHelper.getWallpaperResId(resources));
            } else {
                // Remote wallpapers load the full image URL with the thumbnail URL as a quicker
                // first image; dontAnimate skips Glide's transition.
                request = (RequestBuilder) Glide.with(WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).previewImage).load(wallpaper.getContent().getImageUrl()).thumbnail(Glide.with(WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).previewImage).load(wallpaper.getThumbUrl())).dontAnimate();
            }
            request.into(WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).previewImage);
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes each wallpaper content to WallpaperLayout, then posts a HidePreviewImageRunnable for
     * this fragment on the preview image view.
     */
    final class ObserveContent extends Lambda implements Function1 {
        ObserveContent() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            WallpaperContent content = (WallpaperContent) obj;
            WallpaperLayout wallpaperLayout = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).wallpaperLayout;
            Intrinsics.checkNotNullExpressionValue(content, "wallpaper");
            wallpaperLayout.setData(content);
            View view = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).previewImage;
            WallpaperPreviewFragment wallpaperPreviewFragment = WallpaperPreviewFragment.this;
            // The runnable runs 300 ms after setData, not at once.
            view.postDelayed(new HidePreviewImageRunnable(wallpaperPreviewFragment, 9), 300L);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows at most one action icon for the current setup state.
     */
    final class ObserveSetupState extends Lambda implements Function1 {
        ObserveSetupState() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            View view;
            Integer state = (Integer) obj;
            AppCompatImageView setupImage = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).setupIcon;
            Intrinsics.checkNotNullExpressionValue(setupImage, "binding.ivSetup");
            // The setup icon, the unlock icon and the progress bar are all hidden first, so an
            // icon from a previous state never stays visible and the progress bar is never shown
            // here.
            setupImage.setVisibility(View.GONE);
            AppCompatImageView unlockImage = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).unlockIcon;
            Intrinsics.checkNotNullExpressionValue(unlockImage, "binding.ivUnlock");
            unlockImage.setVisibility(View.GONE);
            ProgressBar progressBar = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).loadingProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
            progressBar.setVisibility(View.GONE);
            // State 2 shows the unlock icon; 1 or 4 show the setup icon; any other value, null
            // included, returns with everything hidden. For example, the 4 set after an unlock
            // reaches the setup branch.
            if (state != null && state.intValue() == 2) {
                view = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).unlockIcon;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivUnlock");
            } else if ((state == null || state.intValue() != 1) && (state == null || state.intValue() != 4)) {
                return Unit.INSTANCE;
            } else {
                view = WallpaperPreviewFragment.getBinding(WallpaperPreviewFragment.this).setupIcon;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivSetup");
            }
            view.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on each appliedData emission; the emitted value itself is ignored.
     */
    final class ObserveApplyClick extends Lambda implements Function1 {
        ObserveApplyClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean it = (Boolean) obj;
            // The unlock model is shared at activity scope, so this check limits the reaction to
            // events whose wallpaper equals this fragment's. areEqual also counts two nulls as
            // equal.
            if (Intrinsics.areEqual(WallpaperPreviewFragment.this.getUnlockViewModel().wallpaper, WallpaperPreviewFragment.this.getDetailViewModel().wallpaper)) {
                WallpaperPreviewFragment.this.showSetAsDialog();
                WallpaperPreviewFragment.this.getDetailViewModel().logClick(WallpaperPreviewFragment.this.getArguments(), "apply_click");
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * On each applyingData emission for this fragment's wallpaper, records the unlock and moves
     * the page to the setup state.
     */
    final class ObserveUnlockState extends Lambda implements Function1 {
        ObserveUnlockState() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean it = (Boolean) obj;
            if (Intrinsics.areEqual(WallpaperPreviewFragment.this.getUnlockViewModel().wallpaper, WallpaperPreviewFragment.this.getDetailViewModel().wallpaper)) {
                DetailViewModel detailViewModel = WallpaperPreviewFragment.this.getDetailViewModel();
                // Mark the shown wallpaper as unlocked and switch to the setup state
                if (detailViewModel.wallpaper != null) {
                    // The state of the wallpaper in wallpaperData is overwritten with State(1); if
                    // that wallpaper or its state is null, the step is skipped but the repository
                    // update still runs.
                    Wallpaper value = detailViewModel.wallpaperData.getValue();
                    if (value != null) {
                        State state = value.getState();
                        if (state != null) {
                            StateKt.set(state, new State(1));
                        }
                    }
                    WallpaperRepository.INSTANCE.markUnlocked(detailViewModel.wallpaper);
                    // The value 4 falls in the setup-icon branch of ObserveSetupState.
                    detailViewModel.setupStateData.setValue(4);
                }
                // The "unlock" event is logged even when detailViewModel.wallpaper is null, as
                // long as the two wallpapers matched.
                WallpaperPreviewFragment.this.getDetailViewModel().logEvent(WallpaperPreviewFragment.this.getArguments(), "unlock");
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs "unlock_click" on each loadingStateData emission, only for this fragment's wallpaper;
     * the emitted value is ignored.
     */
    final class ObserveUnlockClick extends Lambda implements Function1 {
        ObserveUnlockClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean it = (Boolean) obj;
            if (Intrinsics.areEqual(WallpaperPreviewFragment.this.getUnlockViewModel().wallpaper, WallpaperPreviewFragment.this.getDetailViewModel().wallpaper)) {
                WallpaperPreviewFragment.this.getDetailViewModel().logClick(WallpaperPreviewFragment.this.getArguments(), "unlock_click");
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Lazy handle to the fragment-scoped DetailViewModel, created on the first getDetailViewModel
     * call.
     */
    public final Lazy detailViewModel;
    /**
     * Set by PermissionResultCallback when the rate dialog was shown; onResume clears it and opens
     * the result screen.
     */
    public boolean finishOnResume;
    /**
     * Lazy handle to the activity-scoped WallpaperPreviewViewModel, kept in the activity's
     * ViewModelStore.
     */
    public final Lazy unlockViewModel;

    /**
     * Both listeners receive this fragment and a fixed mode value: the setup icon gets
     * WallpaperApplyClickListener and the unlock icon gets PartnerOrUnlockClickListener.
     */
    @Override
    public final void bindClickListeners() {
        ViewBinding setupBinding = this.binding;
        // Each checkNotNull throws if the binding is not yet set, so this must run after the
        // binding exists.
        Intrinsics.checkNotNull(setupBinding);
        ((WallpaperPreviewBinding) setupBinding).setupIcon.setOnClickListener(new WallpaperApplyClickListener(this, 4));
        ViewBinding unlockBinding = this.binding;
        Intrinsics.checkNotNull(unlockBinding);
        ((WallpaperPreviewBinding) unlockBinding).unlockIcon.setOnClickListener(new PartnerOrUnlockClickListener(this, 3));
    }

    /**
     * Inflates the preview layout and builds WallpaperPreviewBinding from six required child
     * views, looked up one after another.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_wallpaper_detail_preivew, parent, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first absent one. For example, if ivUnlock is absent the lookups stop with id set to
        // R.id.ivUnlock.
        int id = R.id.ivPreview;
        AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivPreview);
        if (previewImage != null) {
            id = R.id.ivSetup;
            AppCompatImageView setupImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivSetup);
            if (setupImage != null) {
                id = R.id.ivUnlock;
                AppCompatImageView unlockImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivUnlock);
                if (unlockImage != null) {
                    id = R.id.loadingBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loadingBar);
                    if (progressBar != null) {
                        id = R.id.statusView;
                        StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(root, R.id.statusView);
                        if (statusPageView != null) {
                            id = R.id.wallpaperLayout;
                            WallpaperLayout wallpaperLayout = (WallpaperLayout) ViewBindings.findChildViewById(root, R.id.wallpaperLayout);
                            if (wallpaperLayout != null) {
                                return new WallpaperPreviewBinding((ConstraintLayout) root, previewImage, setupImage, unlockImage, progressBar, statusPageView, wallpaperLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void observeViewModel() {
        // Detail data is observed with the view lifecycle, so these observers end when the view is
        // destroyed. The three unlock streams below use the view lifecycle as well, so they are
        // registered once per view.
        getDetailViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveLoadingVisible()));
        getDetailViewModel().errorLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveErrorVisible()));
        getDetailViewModel().wallpaperLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveWallpaper()));
        getDetailViewModel().contentData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveContent()));
        getDetailViewModel().setupStateLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveSetupState()));
        // These three handlers each compare the unlock model's wallpaper with the detail model's
        // before acting.
        getUnlockViewModel().appliedData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveApplyClick()));
        getUnlockViewModel().applyingData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveUnlockState()));
        getUnlockViewModel().loadingStateData.observe(getViewLifecycleOwner(), new FunctionObserver(new ObserveUnlockClick()));
    }

    /**
     * The detail model's store and factory come from ownerLazy, which resolves to this fragment
     * through FragmentGetter, so that model lives as long as the fragment. The unlock model uses
     * the activity's store and factory, so any fragment of the same activity requesting that class
     * gets the same instance.
     */
    public WallpaperPreviewFragment() {
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        // ownerLazy is passed to both ViewModelStoreGetter and ViewModelFactoryGetter, so both
        // read one owner.
        Lazy ownerLazy = com.facebook.appevents.AppHelpers.lazy(3, new ViewModelStoreOwnerGetter(fragmentGetter));
        this.detailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailViewModel.class), new ViewModelStoreGetter(ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
        this.unlockViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WallpaperPreviewViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));
    }

    /**
     * The first read creates or fetches the model through requireActivity, so it needs the
     * fragment to be attached.
     */
    public final WallpaperPreviewViewModel getUnlockViewModel() {
        return (WallpaperPreviewViewModel) this.unlockViewModel.getValue();
    }

    public final DetailViewModel getDetailViewModel() {
        return (DetailViewModel) this.detailViewModel.getValue();
    }

    /**
     * Does nothing unless the host activity is a WallpaperDetailNewActivity.
     */
    public final void openResultAndFinish() {
        WallpaperDetailNewActivity wallpaperDetailNewActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof WallpaperDetailNewActivity) {
            wallpaperDetailNewActivity = (WallpaperDetailNewActivity) activity;
        } else {
            wallpaperDetailNewActivity = null;
        }
        if (wallpaperDetailNewActivity != null) {
            // Ads are switched off on the detail activity before the result screen starts for the
            // current detail wallpaper, and the detail activity is finished last.
            wallpaperDetailNewActivity.adEnabled = false;
            WallpaperResultActivity.Companion.start(wallpaperDetailNewActivity, getDetailViewModel().wallpaper);
            wallpaperDetailNewActivity.finish();
        }
    }

    /**
     * Reads the wallpaper from the "extra_preview_wallpaper" argument; without it nothing happens
     * and the detail model stays empty.
     */
    public final void loadPreviewWallpaper() {
        Bundle arguments = getArguments();
        Wallpaper wallpaper = null;
        if (arguments != null) {
            wallpaper = (Wallpaper) arguments.getParcelable("extra_preview_wallpaper");
        }
        if (wallpaper != null) {
            DetailViewModel viewModel = getDetailViewModel();
            // wallpaperData is set for both branches before any loading starts.
            viewModel.wallpaperData.setValue(wallpaper);
            // Internal wallpapers need no fetch: the model's wallpaper is set directly and
            // loadContent is called from here.
            if (wallpaper.isInternalWallpaper()) {
                viewModel.wallpaper = wallpaper;
                viewModel.loadContent();
                return;
            }
            // A final copy is needed because the lambda can only capture effectively final locals,
            // and wallpaper was reassigned above.
            final Wallpaper requested = wallpaper;
            // Remote wallpapers load in viewModelScope, so the request is cancelled when the
            // ViewModel is cleared, not when the view goes away.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> viewModel.loadWallpaper(requested, cont));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // As long as the model's wallpaper stays null, each resume reloads the preview and logs
        // "show" again; once it is set, later resumes skip both.
        if (getDetailViewModel().wallpaper == null) {
            loadPreviewWallpaper();
            getDetailViewModel().logEvent(getArguments(), "show");
        }
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        WallpaperLayout wallpaperLayout = ((WallpaperPreviewBinding) binding).wallpaperLayout;
        // The started flag stops a resume from starting the Background twice; onPause resets it.
        if (!wallpaperLayout.started) {
            wallpaperLayout.started = true;
            View view = wallpaperLayout.currentView;
            if (view instanceof Background) {
                ((Background) view).start();
            }
        }
        // Consumes the flag set by PermissionResultCallback, clearing it first so the result
        // screen is opened once per flag.
        if (this.finishOnResume) {
            this.finishOnResume = false;
            openResultAndFinish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        WallpaperLayout wallpaperLayout = ((WallpaperPreviewBinding) binding).wallpaperLayout;
        // started is cleared even when the current view is not a Background, so the next onResume
        // tries to start it again.
        wallpaperLayout.started = false;
        View view = wallpaperLayout.currentView;
        if (view instanceof Background) {
            ((Background) view).stop();
        }
    }

    /**
     * The result listener goes on the parent fragment manager, the same one the dialog is shown
     * in, before the dialog appears. It is registered even when the wallpaper is null and no
     * dialog is shown.
     */
    public final void showSetAsDialog() {
        FragmentKt.setFragmentResultListener(this, "wallpaper_set", new SetWallpaperResultListener(this));
        Wallpaper wallpaper = getDetailViewModel().wallpaper;
        if (wallpaper != null) {
            BaseBundle arguments = getArguments();
            String pageName = arguments != null ? arguments.getString("page_name") : null;
            WallpaperSetDialog wallpaperSetDialog = new WallpaperSetDialog();
            // The dialog receives the wallpaper, the page name (null when the argument is absent)
            // and a true "extra_hide_nav_bar" flag.
            wallpaperSetDialog.setArguments(BundleKt.bundleOf(new Pair("wallpaper", wallpaper), new Pair("page_name", pageName), new Pair("extra_hide_nav_bar", Boolean.TRUE)));
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            wallpaperSetDialog.show(parentFragmentManager, "set_as");
            // This "apply_click" goes through logEvent, while ObserveApplyClick records the same
            // name through logClick.
            getDetailViewModel().logEvent(getArguments(), "apply_click");
        }
    }

    @Override
    public final void onDestroyView() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        WallpaperLayout wallpaperLayout = ((WallpaperPreviewBinding) binding).wallpaperLayout;
        // Child views are removed first; currentView is still read afterwards, and a Background
        // found there is released.
        wallpaperLayout.removeAllViews();
        View view = wallpaperLayout.currentView;
        if (view instanceof Background) {
            ((Background) view).release();
        }
        super.onDestroyView();
    }
}
