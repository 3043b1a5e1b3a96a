/*
 * Provides one click-listener class for four screens, chosen by the kind passed to the
 * constructor. The target object must match the kind, or the cast in onClick throws. Kind 0 needs
 * a Context, kind 1 an ExitAppDialog and kind 2 a StickerStoreFragment. Any other kind needs a
 * ThemeUnlockDialog. Each branch returns right after its one action, so exactly one case runs per
 * click.
 */
package viewholder;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;

import app.binding.SoundPanelBinding;

import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;

import ui.promo.ExitAppDialog;

import app.analytics.ReportHelper;

import app.sticker.StickerStoreFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 is what InternalWallpaperViewHolder passes. It logs the apply click with
                // installed-app parameters, then opens wallpaper detail.
                Context context = (Context) this.target;
                Analytics.logEvent(context, "wallpaper_page", "apply_click", ReportHelper.buildInstalledParams(context));
                WallpaperDetailActivity.companion.start(context, "wallpaper", null);
                return;
            case 1:
                ExitAppDialog exitDialog = (ExitAppDialog) this.target;
                int i = ExitAppDialog.DEFAULT_VALUE;
                // dismissAllowingStateLoss does not throw when the host state has already been
                // saved. The event is logged after dismissing, using the dialog's context.
                exitDialog.dismissAllowingStateLoss();
                Context context2 = exitDialog.getContext();
                Context requireContext = exitDialog.requireContext();
                Analytics.logEvent(context2, "exit_pop", "no_click", ReportHelper.buildInstalledParams(requireContext));
                return;
            case 2:
                StickerStoreFragment fragment = (StickerStoreFragment) this.target;
                StickerStoreFragment.Companion companion = StickerStoreFragment.Companion;
                AppSettingsActivity.Companion companion2 = AppSettingsActivity.Companion;
                // requireActivity throws if the fragment is no longer attached to an activity.
                FragmentActivity requireActivity = fragment.requireActivity();
                companion2.start(requireActivity);
                return;
            default:
                ThemeUnlockDialog themeDialog = (ThemeUnlockDialog) this.target;
                ThemeUnlockDialog.Companion companion3 = ThemeUnlockDialog.factory;
                ViewBinding viewBinding = themeDialog.binding;
                // The binding is cast to SoundPanelBinding, so the dialog's binding must be that
                // type for this branch to work.
                View view2 = ((SoundPanelBinding) viewBinding).tvAction;
                // When the title is invisible or gone the click does nothing.
                if (view2.getVisibility() == View.VISIBLE) {
                    themeDialog.applyAndDismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come in (target, kind) order, the reverse of the field declarations.
     */
    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
