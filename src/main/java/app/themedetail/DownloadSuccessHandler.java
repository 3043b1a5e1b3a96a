/*
 * Kotlin one-argument function object that ignores its argument and switches the dialog's
 * SoundPanelBinding to the finished-download state. The download frame and the unlock frame go to
 * ActivityLauncher.hide, the status text gets the success string, and the action text view goes to
 * ActivityLauncher.show. Later code relies on this order of view changes, so keep it as it is.
 */
package app.themedetail;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.SoundPanelBinding;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import launcher.ActivityLauncher;

public final class DownloadSuccessHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public DownloadSuccessHandler(ThemeUnlockDialog dialogFragment) {
        super(1);
        this.detailFragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The binding is read again and null-checked before each step. If this runs after the
        // dialog's view is gone, Intrinsics throws here instead of skipping the updates.
        SoundPanelBinding binding = (SoundPanelBinding) this.detailFragment.binding;
        Intrinsics.checkNotNull(binding);
        FrameLayout flDownload = binding.flDownload;
        Intrinsics.checkNotNullExpressionValue(flDownload, "binding.flDownload");
        ActivityLauncher.hide(flDownload);
        SoundPanelBinding binding2 = (SoundPanelBinding) this.detailFragment.binding;
        Intrinsics.checkNotNull(binding2);
        FrameLayout flUnlock = binding2.flUnlock;
        Intrinsics.checkNotNullExpressionValue(flUnlock, "binding.flUnlock");
        ActivityLauncher.hide(flUnlock);
        SoundPanelBinding binding3 = (SoundPanelBinding) this.detailFragment.binding;
        Intrinsics.checkNotNull(binding3);
        // The string is resolved through the fragment, so the fragment needs a context at this
        // point.
        binding3.tvStatus.setText(this.detailFragment.getString(R.string.download_theme_success_text));
        SoundPanelBinding binding4 = (SoundPanelBinding) this.detailFragment.binding;
        Intrinsics.checkNotNull(binding4);
        AppCompatTextView tvAction = binding4.tvAction;
        Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
        ActivityLauncher.show(tvAction);
        return Unit.INSTANCE;
    }
}
