/*
 * Hides the theme screen's optional layout when given false. True does not make it visible again,
 * so once hidden it stays gone until other code shows it.
 */
package themecontent;

import android.view.View;

import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutVisibilityCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ThemeContentActivity activity;

    public LayoutVisibilityCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Only false acts here; true leaves the current visibility untouched.
     */
    public final void invoke(boolean value) {
        if (!value) {
            // GONE, so the layout also stops taking space.
            ThemeContentActivity.bindingOf(this.activity).optionalLayout.setVisibility(View.GONE);
        }
    }
}
