/*
 * Switches the theme screen's action area for each ThemeStatus. Each case shows at most one of the
 * three action views and sets the progress and waiting flags on the binding. The nested
 * WhenMappings table turns an enum ordinal into a case number, and null or unmapped values reach
 * the default case, which changes nothing.
 */
package themecontent;

import android.view.View;

import app.themedetail.ThemeStatus;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeStatusCallback extends Lambda<Unit> implements Function1<ThemeStatus, Unit> {
    public final ThemeContentActivity activity;

    public ThemeStatusCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(ThemeStatus themeStatus) {
        onValue(themeStatus);
        return Unit.INSTANCE;
    }

    public final void onValue(ThemeStatus themeStatus) {
        // Null gives -1; any other value is looked up by ordinal, e.g. ordinal 4 gives 6, the
        // waiting state, and ordinal 5 gives 5.
        switch (themeStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[themeStatus.ordinal()]) {
            // Only the primary action is shown; progress and waiting are off.
            case 1:
                ThemeContentActivity.bindingOf(this.activity).primaryAction.setVisibility(View.VISIBLE);
                ThemeContentActivity.bindingOf(this.activity).secondaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).tertiaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).setShowProgress(false);
                ThemeContentActivity.bindingOf(this.activity).setShowWaiting(false);
                return;
            // Only the secondary action is shown; progress and waiting are off.
            case 2:
                ThemeContentActivity.bindingOf(this.activity).primaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).secondaryAction.setVisibility(View.VISIBLE);
                ThemeContentActivity.bindingOf(this.activity).tertiaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).setShowProgress(false);
                ThemeContentActivity.bindingOf(this.activity).setShowWaiting(false);
                return;
            // Only the tertiary action is shown; progress and waiting are off.
            case 3:
                ThemeContentActivity.bindingOf(this.activity).primaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).secondaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).tertiaryAction.setVisibility(View.VISIBLE);
                ThemeContentActivity.bindingOf(this.activity).setShowProgress(false);
                ThemeContentActivity.bindingOf(this.activity).setShowWaiting(false);
                return;
            // Progress state: all three actions are hidden, the designer avatar, name and download
            // size are hidden, and the info layout loses its background. No case in this switch
            // shows those views again or restores the background.
            case 4:
                ThemeContentActivity.bindingOf(this.activity).primaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).secondaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).tertiaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).setShowProgress(true);
                ThemeContentActivity.bindingOf(this.activity).setShowWaiting(false);
                ThemeContentActivity.bindingOf(this.activity).designerAvatar.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).designerName.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).downloadSize.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).infoLayout.setBackground(null);
                return;
            // Same visible result as case 3: only the tertiary action is shown.
            case 5:
                ThemeContentActivity.bindingOf(this.activity).primaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).secondaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).tertiaryAction.setVisibility(View.VISIBLE);
                ThemeContentActivity.bindingOf(this.activity).setShowProgress(false);
                ThemeContentActivity.bindingOf(this.activity).setShowWaiting(false);
                return;
            // Waiting state: all actions are hidden and only the waiting flag is on.
            case 6:
                ThemeContentActivity.bindingOf(this.activity).primaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).secondaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).tertiaryAction.setVisibility(View.GONE);
                ThemeContentActivity.bindingOf(this.activity).setShowProgress(false);
                ThemeContentActivity.bindingOf(this.activity).setShowWaiting(true);
                return;
            // Null, or any ordinal whose table slot was left at 0, ends here with the views
            // unchanged.
            default:
                return;
        }
    }

    // maps status ordinals to the switch cases above
    public static final class WhenMappings {
        /**
         * Indexed by ordinal; slots never set stay 0, which no case matches.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized from the enum's current number of values.
            int[] is = new int[ThemeStatus.values().length];
            try {
                is[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                is[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                is[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                is[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                // Ordinals 4 and 5 map out of order: 5 goes to case 5 and 4 to case 6.
                is[5] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                is[4] = 6;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = is;
        }
    }
}
