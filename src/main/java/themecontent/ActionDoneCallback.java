/*
 * A Boolean callback for the theme screen: true sets the action-done flag on the screen's binding,
 * and false leaves the flag as it was.
 */
package themecontent;

import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionDoneCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ThemeContentActivity activity;

    public ActionDoneCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // The argument must not be null, since it is unboxed here.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        if (value) {
            ThemeContentActivity.bindingOf(this.activity).setActionDone(true);
        }
    }
}
