/*
 * Handles the designer name. It hides the designer loading view first and then, if the name is not
 * null or blank, sets the name text from a formatted string resource.
 */
package themecontent;

import android.view.View;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DesignerNameCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ThemeContentActivity activity;

    public DesignerNameCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(String str) {
        onValue(str);
        return Unit.INSTANCE;
    }

    public final void onValue(String str) {
        // Hidden even for blank input, so the loading state ends whether or not a name arrives.
        ThemeContentActivity.bindingOf(this.activity).designerLoadingView.setVisibility(View.GONE);
        if (!(str == null || StringsKt.isBlank(str))) {
            // The name fills the format argument of theme_designer_name.
            ThemeContentActivity.bindingOf(this.activity).designerName.setText(this.activity.getString(R.string.theme_designer_name, str));
        }
    }
}
