/*
 * Bottom sheet that applies a wallpaper to the home screen, the lock screen or both, or passes a
 * live wallpaper to the system chooser. initViews loads the wallpaper from the arguments into the
 * view model, picks which target buttons to show and loads an ad. initObservers wires the button
 * clicks and observes the view model. Clicks call apply2 with a target code. The loading flag
 * swaps the buttons for a progress bar. Result events either post a fragment result and dismiss,
 * or open the chooser for the parallax, gravity or video wallpaper service.
 */
package app.wallpaper;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import ads.ViewAdUnit;

import ads.SetWallpaperAdPlacements;

import base.BindingBottomSheetDialogFragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ikeyboard.theme.simple.chat.R;
import com.kk.parallax.wallpaper.ParallaxWallpaperService;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperResContent;
import com.tallatro.gwp.GravityWallpaperService;
import com.tallatro.videowallpaper.VideoWallpaperService;

import app.binding.SetAsWallpaperBinding;

import app.dispatch.CallbackRouter;

import common2.EventObserver;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WallpaperSetDialog extends BindingBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Shared mapper that turns target codes into the strings used both for click reports and in
     * the posted fragment result.
     */
    public static final TargetMapper targetMapper = new TargetMapper();

    /**
     * WallpaperSetupViewModel scoped to the owner that FragmentProvider yields; read it only
     * through getViewModel.
     */
    public final Lazy viewModelLazy;
    /**
     * Target buttons chosen in initViews. The loading observer toggles only these views, so a
     * button that is not added is never shown or hidden by this class.
     */
    public final ArrayList<View> hideableViews = new ArrayList<>();
    /**
     * Starts the system live wallpaper chooser; its result goes to the CallbackRouter callback
     * given at registration.
     */
    public final ActivityResultLauncher<Intent> liveWallpaperLauncher;

    @Override
    public int getTheme() {
        return R.style.ColorNavigationBarBottomSheet;
    }

    public WallpaperSetDialog() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One Lazy owner feeds both the store provider and the factory provider below, so the
        // ViewModel's store and its factory come from the same owner.
        Lazy lazyOwner = com.facebook.appevents.AppHelpers.lazy(3, new OwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(WallpaperSetupViewModel.class),
                new OwnerLazyProvider(lazyOwner),
                new ViewModelFactoryProvider(this, lazyOwner));
        // Registration happens during construction because AndroidX requires
        // registerForActivityResult to be called before the fragment reaches the CREATED state.
        ActivityResultLauncher<Intent> registerForActivityResult =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new CallbackRouter(this, 13));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026anceled()\n        }\n    }");
        this.liveWallpaperLauncher = registerForActivityResult;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Posting delays the runnable until the view is attached and the current layout pass has
        // run on the main thread.
        view.post(new androidx.camera.view.ExpandSheetRunnable(this, view, 4));


    }

    /**
     * Builds a CHANGE_LIVE_WALLPAPER intent that names the given service class as a component of
     * this app and starts it through liveWallpaperLauncher. The outcome arrives in the launcher's
     * registered callback.
     */
    public static final void launchLiveWallpaper(WallpaperSetDialog dialog, kotlin.reflect.KClass serviceClass) {
        Objects.requireNonNull(dialog);
        // The component is built from the application context, so it points at the service inside
        // this app's own package.
        ComponentName componentName = new ComponentName(dialog.requireContext().getApplicationContext(), kotlin.jvm.JvmClassMappingKt.getJavaClass(serviceClass));
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                componentName);
        dialog.liveWallpaperLauncher.launch(intent);
    }

    /**
     * Sends the tapped button's target to the view model, then reports the click with a target
     * string worked out separately from the button alone.
     */
    @Override
    public void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // Analytics code, defaulting to 1 (home screen); the block below changes it unless the
        // home button was tapped.
        int i = 1;
        if (kotlin.jvm.internal.Intrinsics.areEqual(v, ((SetAsWallpaperBinding) binding).setAsWallpaperText)) {
            // Android before API 24 has no separate home and lock screen wallpaper, so there
            // apply2 gets null for every button. From API 24 on, home sends 1, lockscreen sends 2
            // and both sends null.
            if (Build.VERSION.SDK_INT < 24) {
                this.getViewModel().apply2(null);
            } else {
                this.getViewModel().apply2(1);
            }
        } else {
            ViewBinding viewBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
            if (!kotlin.jvm.internal.Intrinsics.areEqual(v, ((SetAsWallpaperBinding) viewBinding).setAsLockscreenText)) {
                ViewBinding viewBinding2 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
                if (kotlin.jvm.internal.Intrinsics.areEqual(v, ((SetAsWallpaperBinding) viewBinding2).setAsBothText)) {
                    this.getViewModel().apply2(null);
                }
            } else if (Build.VERSION.SDK_INT < 24) {
                this.getViewModel().apply2(null);
            } else {
                this.getViewModel().apply2(2);
            }
        }
        ViewBinding viewBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
        // The reported code ignores the API level: home gives 1, lockscreen gives 2 and any other
        // view gives -1, which toTarget reports as "both".
        if (!kotlin.jvm.internal.Intrinsics.areEqual(v, ((SetAsWallpaperBinding) viewBinding3).setAsWallpaperText)) {
            ViewBinding viewBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding4);
            if (kotlin.jvm.internal.Intrinsics.areEqual(v, ((SetAsWallpaperBinding) viewBinding4).setAsLockscreenText)) {
                i = 2;
            } else {
                i = -1;
            }
        }
        // Example: tapping the lockscreen button on API 23 applies with null but still reports the
        // target "screenlock".
        this.getViewModel().reportApplyClick(this.getArguments(), "set_click", WallpaperSetDialog.targetMapper.toTarget(i));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Bundle arguments = this.getArguments();
        boolean z = false;
        // Only a caller that set extra_hide_nav_bar gets the navigation bar hidden again once the
        // sheet closes; missing arguments or a false flag leave the bars as they are.
        if (arguments != null && arguments.getBoolean("extra_hide_nav_bar")) {
            z = true;
        }
        if (z) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

    /**
     * Stores the wallpaper from the arguments in the view model, chooses and shows the target
     * buttons, loads the ad and reports a "show" event.
     */
    @Override
    public void initViews() {
        TextView view;
        Wallpaper wallpaper;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            wallpaper = (Wallpaper) arguments.getParcelable("wallpaper");
        } else {
            wallpaper = null;
        }
        this.getViewModel().wallpaper = wallpaper;
        WallpaperResContent wallpaperResContent;
        boolean z;
        // A wallpaper counts as live only when it exists, has content and that content reports
        // isLive; no wallpaper at all is treated as static.
        if (wallpaper == null || (wallpaperResContent = wallpaper.getContent()) == null || !wallpaperResContent.isLive()) {
            z = false;
        } else {
            z = true;
        }
        ArrayList<View> targetList;
        // Static wallpapers on API 24 and later get all three buttons. Live wallpapers, and every
        // wallpaper below API 24, get only the home button. Example: a static image on API 23
        // shows only setAsWallpaperText.
        if (!z && Build.VERSION.SDK_INT >= 24) {
            ArrayList<View> arrayList = this.hideableViews;
            ViewBinding viewBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
            arrayList.add(((SetAsWallpaperBinding) viewBinding).setAsWallpaperText);
            ArrayList<View> arrayList2 = this.hideableViews;
            ViewBinding viewBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
            arrayList2.add(((SetAsWallpaperBinding) viewBinding2).setAsLockscreenText);
            targetList = this.hideableViews;
            ViewBinding viewBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
            view = ((SetAsWallpaperBinding) viewBinding3).setAsBothText;
        } else {
            targetList = this.hideableViews;
            ViewBinding viewBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding4);
            view = ((SetAsWallpaperBinding) viewBinding4).setAsWallpaperText;
        }
        targetList.add(view);
        Iterator<View> it = this.hideableViews.iterator();
        while (it.hasNext()) {
            // Each chosen button is made VISIBLE here; buttons that are not chosen keep the
            // visibility they already had.
            it.next().setVisibility(View.VISIBLE);
        }
        ViewAdUnit viewAdUnit = SetWallpaperAdPlacements.setWallpaperAdUnit;
        ViewBinding viewBinding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding5);
        CardView cardView = ((SetAsWallpaperBinding) viewBinding5).adFrame;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "binding.adFrame");
        // requireActivity throws if the fragment is not attached, so this step assumes the sheet
        // is showing.
        FragmentActivity activity = this.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        viewAdUnit.showInto(cardView, activity);
        // The "show" report carries no target, unlike the click reports.
        this.getViewModel().reportApplyClick(this.getArguments(), "show", null);
    }

    /**
     * Sets this dialog as the click listener for all three buttons, then observes five view model
     * streams: loading, key-set result, and the parallax, gravity and video launch events.
     */
    @Override
    public void initObservers() {
        ViewBinding viewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((SetAsWallpaperBinding) viewBinding).setAsWallpaperText.setOnClickListener(this);
        ViewBinding viewBinding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
        ((SetAsWallpaperBinding) viewBinding2).setAsLockscreenText.setOnClickListener(this);
        ViewBinding viewBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
        ((SetAsWallpaperBinding) viewBinding3).setAsBothText.setOnClickListener(this);

        {
            /**
             * 设置加载状态的view
             */
            final class LoadingStateHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object p1) {
                    // Applying hides the chosen buttons and shows the progress bar; otherwise the
                    // buttons come back and the bar is removed.
                    Boolean applying = (Boolean) p1;
                    Iterator<View> iterator = WallpaperSetDialog.this.hideableViews.iterator();
                    int visibility;
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Leaving the loop always resets visibility to 0. So when applying,
                            // the progress bar gets 0 (VISIBLE) while the buttons got 4
                            // (INVISIBLE); otherwise the bar gets 8 (GONE).
                            visibility = 0;
                            break;
                        }
                        View view = iterator.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applying, "applying");
                        if (applying) {
                            // INVISIBLE rather than GONE keeps the buttons' space, so the sheet's
                            // height does not change while loading.
                            visibility = 4;
                        } else {
                            visibility = 0;
                        }
                        view.setVisibility(visibility);
                    }
                    ViewBinding binding = WallpaperSetDialog.this.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    View progressBar = ((SetAsWallpaperBinding) binding).progressBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applying, "applying");
                    progressBar.setVisibility(applying ? visibility : 8);
                    return Unit.INSTANCE;
                }

                public LoadingStateHandler() {
                    super(1);
                }
            }

            LoadingStateHandler loadingStateHandler = new LoadingStateHandler();

            // Observing with the view lifecycle owner drops the observer when the sheet's view is
            // destroyed.
            this.getViewModel().isLoadingLiveData.observe(this.getViewLifecycleOwner(),
                    new FunctionObserver(loadingStateHandler));
        }

        {
            final class KeySetHandler extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object p1) {
                    // The event payload is the key-set code; it goes unchanged to
                    // setResultAndDismiss, which also maps it to a target string.
                    int intValue = ((Number) p1).intValue();
                    WallpaperSetDialog dialog = WallpaperSetDialog.this;
                    TargetMapper targetMapper = WallpaperSetDialog.targetMapper;
                    dialog.setResultAndDismiss(intValue);
                    return Unit.INSTANCE;
                }

                public KeySetHandler() {
                    super(1);
                }
            }

            KeySetHandler keySetHandler = new KeySetHandler();

            // The result stream and the three launch streams wrap their handlers in EventObserver,
            // while the loading stream uses FunctionObserver.
            this.getViewModel().intResultLiveData.observe(this.getViewLifecycleOwner(),
                    new EventObserver<>(keySetHandler));
        }


        {
            final class ParallaxLauncher extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object p1) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p1, "it");
                    // Each parallax event opens the live wallpaper chooser with
                    // ParallaxWallpaperService preselected; the Unit payload is only checked for
                    // non-null.
                    WallpaperSetDialog.launchLiveWallpaper(WallpaperSetDialog.this,
                            Reflection.getOrCreateKotlinClass(ParallaxWallpaperService.class));
                    return Unit.INSTANCE;
                }

                public ParallaxLauncher() {
                    super(1);
                }
            }

            ParallaxLauncher parallaxLauncher = new ParallaxLauncher();

            // The launch streams observe with the fragment itself as lifecycle owner, not its view
            // lifecycle owner.
            this.getViewModel().parallaxResultLiveData.observe(this, new EventObserver<>(parallaxLauncher));
        }

        {
            final class GravityLauncher extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object p1) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p1, "it");
                    // Same flow as the parallax launcher, but with GravityWallpaperService.
                    WallpaperSetDialog.launchLiveWallpaper(WallpaperSetDialog.this,
                            Reflection.getOrCreateKotlinClass(GravityWallpaperService.class));
                    return Unit.INSTANCE;
                }

                public GravityLauncher() {
                    super(1);
                }
            }

            GravityLauncher gravityLauncher = new GravityLauncher();

            this.getViewModel().gravityResultLiveData.observe(this, new EventObserver<>(gravityLauncher));
        }

        {
            final class VideoLauncher extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object p1) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p1, "it");
                    // Same flow as the parallax launcher, but with VideoWallpaperService.
                    WallpaperSetDialog.launchLiveWallpaper(WallpaperSetDialog.this,
                            Reflection.getOrCreateKotlinClass(VideoWallpaperService.class));
                    return Unit.INSTANCE;
                }

                public VideoLauncher() {
                    super(1);
                }
            }

            VideoLauncher videoLauncher = new VideoLauncher();

            this.getViewModel().videoResultLiveData.observe(this, new EventObserver<>(videoLauncher));
        }
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every cast to SetAsWallpaperBinding in this class depends on this method inflating that
        // binding type.
        return SetAsWallpaperBinding.inflate(inflater, container);
    }

    public final WallpaperSetupViewModel getViewModel() {
        // The first call creates the ViewModel through viewModelLazy; later calls return the same
        // instance.
        return (WallpaperSetupViewModel) this.viewModelLazy.getValue();
    }

    public final void setResultAndDismiss(int keySetWhich) {
        // Dismissing with state loss allowed avoids the IllegalStateException that a normal
        // dismiss throws once the host state has been saved.
        dismissAllowingStateLoss();
        // Posts "wallpaper_set" with the target string, the raw code and the view model's
        // wallpaper. Example: code 2 gives target "screenlock" and key_set_which 2.
        FragmentKt.setFragmentResult(this, "wallpaper_set",
                BundleKt.bundleOf(new Pair<>("target",
                                WallpaperSetDialog.targetMapper.toTarget(keySetWhich)),
                        new Pair<>("key_set_which", keySetWhich),
                        new Pair<>("wallpaper", getViewModel().wallpaper)));
    }

    public static final class TargetMapper {

        /**
         * Maps 1 to "wallpaper" and 2 to "screenlock"; null or any other value, such as -1 from
         * onClick, gives "both".
         */
        public final String toTarget(Integer keySetWhich) {
            if (keySetWhich != null && keySetWhich == 1) {
                return "wallpaper";
            }
            if (keySetWhich == null || keySetWhich != 2) {
                return "both";
            }
            return "screenlock";
        }

    }
}
