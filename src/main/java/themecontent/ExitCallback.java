/*
 * Closes the theme screen when given true; false leaves it open.
 */
package themecontent;

import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ThemeContentActivity activity;

    public ExitCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Only true reaches finish, so the screen closes only on an explicit true.
     */
    public final void invoke(boolean value) {
        if (value) {
            this.activity.finish();
        }
    }
}
