/*
 * Runnable that passes the blur and brightness of a CustomTheme2 to
 * TortaRenActivity.applyBlurAndBrightness. The activity and theme are captured at construction,
 * but the field values are read only when run executes, so later changes to the theme are what get
 * applied.
 */
package theme.button;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.TortaRenActivity;

public final class ThemeApplyTask implements Runnable {
    public final TortaRenActivity activity;
    public final CustomTheme2 theme;

    @Override
    public final void run() {
        TortaRenActivity tortaRenActivity = this.activity;
        CustomTheme2 customTheme2 = this.theme;
        int[] ids = TortaRenActivity.ids;
        tortaRenActivity.applyBlurAndBrightness(customTheme2.blur, customTheme2.brightness);
    }

    public ThemeApplyTask(TortaRenActivity tortaRenActivity, CustomTheme2 customTheme2) {
        this.activity = tortaRenActivity;
        this.theme = customTheme2;
    }
}
