/*
 * Kotlin one-argument function object that unboxes a Number state and forwards its int value to
 * the dialog's updateUnlockState.
 */
package app.themedetail;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusChangeHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public StatusChangeHandler(ThemeUnlockDialog dialogFragment) {
        super(1);
        this.detailFragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number subtype is accepted, and a Long or Double is truncated by intValue. An
        // argument that is not a Number throws ClassCastException.
        int state = ((Number) obj).intValue();
        this.detailFragment.updateUnlockState(state);
        return Unit.INSTANCE;
    }
}
