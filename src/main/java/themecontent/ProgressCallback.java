/*
 * Pushes download progress into the theme screen's binding as a number and as percent text, and
 * shows the done view when progress reaches exactly 100.
 */
package themecontent;

import android.view.View;

import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ThemeContentActivity activity;

    public ProgressCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int progress) {
        boolean inRange;
        Integer valueOf = Integer.valueOf(progress);
        // Accepts 0 to 100 inclusive: e.g. 42 sets progress 42 and text "42%", while -1 or 150
        // leave both as they were.
        if (progress >= 0 && progress < 101) {
            inRange = true;
        } else {
            inRange = false;
        }
        if (inRange) {
            ThemeContentActivity.bindingOf(this.activity).setProgress(valueOf);
            ThemeContentActivity.bindingOf(this.activity).setProgressText(progress + "%");
        }
        // Checked apart from the range test; only exactly 100 shows the done view, and nothing
        // here hides it again.
        if (valueOf.intValue() == 100) {
            ThemeContentActivity.bindingOf(this.activity).progressDoneView.setVisibility(View.VISIBLE);
        }
    }
}
