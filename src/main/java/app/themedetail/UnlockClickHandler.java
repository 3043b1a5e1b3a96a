/*
 * Kotlin one-argument function object that takes a clicked View. It sets "unlock_click" as the
 * action name on the dialog's ThemeDetailEventViewModel, then posts a fresh Event on
 * unlockEventData.
 */
package app.themedetail;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import common2.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlockClickHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public UnlockClickHandler(ThemeUnlockDialog themeUnlockDialog) {
        super(1);
        this.detailFragment = themeUnlockDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null View throws here before any LiveData changes.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ThemeDetailEventViewModel eventViewModel = this.detailFragment.getViewModel();
        // The action name is set first, and setValue notifies observers synchronously, so
        // observers of the unlock event can already read "unlock_click".
        eventViewModel.actionNameData.setValue("unlock_click");
        eventViewModel.unlockEventData.setValue(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
