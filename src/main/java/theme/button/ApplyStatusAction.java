/*
 * Reacts to a ThemeSaveState by switching which controls of the DIY theme save screen are visible.
 * As a Kotlin Function1, it holds the DiyThemeSaveActivity given at construction. Each invoke
 * reads four views from that activity's binding, cast to ZalleRioPreviewBinding, and passes each
 * one to ActivityLauncher.show or hide. APPLY shows the apply text and hides the ad background,
 * the ad-unlock text and the progress bar. Every other state hides the apply text and the progress
 * bar and shows the ad background and the unlock text.
 */
package theme.button;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ZalleRioPreviewBinding;

import base.BindingActivity;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import themesave.ThemeSaveState;

import launcher.ActivityLauncher;

public final class ApplyStatusAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // A null status fails the check below with a NullPointerException that names status,
        // before any view is changed.
        ThemeSaveState themeSaveState = (ThemeSaveState) obj;
        BindingActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(themeSaveState, "status");
        if (themeSaveState == ThemeSaveState.APPLY) {
            // getBinding's result is cast to ZalleRioPreviewBinding, so the activity must be bound
            // with that type or each access throws ClassCastException.
            AppCompatTextView appCompatTextView = ((ZalleRioPreviewBinding) activity.getBinding()).tvDiyThemeSaveApply;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDiyThemeSaveApply");
            ActivityLauncher.show(appCompatTextView);
            View view = ((ZalleRioPreviewBinding) activity.getBinding()).bgAdView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.bgAdView");
            ActivityLauncher.hide(view);
            AppCompatTextView appCompatTextView2 = ((ZalleRioPreviewBinding) activity.getBinding()).tvAdUnlock;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvAdUnlock");
            ActivityLauncher.hide(appCompatTextView2);
            ProgressBar progressBar = ((ZalleRioPreviewBinding) activity.getBinding()).loadingIV;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
            // The progress bar ends up hidden in both branches, so any status update clears it.
            ActivityLauncher.hide(progressBar);
        } else {
            AppCompatTextView appCompatTextView3 = ((ZalleRioPreviewBinding) activity.getBinding()).tvDiyThemeSaveApply;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvDiyThemeSaveApply");
            ActivityLauncher.hide(appCompatTextView3);
            ProgressBar progressBar2 = ((ZalleRioPreviewBinding) activity.getBinding()).loadingIV;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.loadingIV");
            ActivityLauncher.hide(progressBar2);
            View view2 = ((ZalleRioPreviewBinding) activity.getBinding()).bgAdView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.bgAdView");
            ActivityLauncher.show(view2);
            AppCompatTextView appCompatTextView4 = ((ZalleRioPreviewBinding) activity.getBinding()).tvAdUnlock;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.tvAdUnlock");
            ActivityLauncher.show(appCompatTextView4);
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) records the lambda's arity of one argument for the Kotlin runtime.
     */
    public ApplyStatusAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
