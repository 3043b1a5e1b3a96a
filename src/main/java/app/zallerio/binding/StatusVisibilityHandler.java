/*
 * Maps a CoolFontStatus onto three state views of the activity. Each of the first three statuses
 * shows one view and hides the other two, and the fourth hides all three. Null, or any later
 * status, changes nothing.
 */
package app.zallerio.binding;

import android.view.View;

import com.bralerix.zallerio.ZalleRioContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import status.CoolFontStatus;

import kotlin.jvm.internal.Lambda;

/**
 * 根据状态切换界面上的各种展示区域显隐。
 */
public final class StatusVisibilityHandler extends Lambda implements Function1 {

    public final ZalleRioContentActivity activity;

    public StatusVisibilityHandler(ZalleRioContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        CoolFontStatus status = (CoolFontStatus) obj;
        // Adding one to the ordinal gives 1 to 4 for the first four constants and leaves -1 for
        // null; for example, the constant at ordinal 2 selects the third view.
        int ordinal = status != null ? status.ordinal() + 1 : -1;
        if (ordinal == 1) {
            ZalleRioContentActivity.getBinding(this.activity).firstStateView.setVisibility(View.VISIBLE);
            ZalleRioContentActivity.getBinding(this.activity).secondStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).thirdStateView.setVisibility(View.GONE);
            // Each case that shows a view also sets the all-hidden flag on the binding to false,
            // so the flag stays false while a view is shown.
            ZalleRioContentActivity.getBinding(this.activity).setAllStateViewsHidden(false);
        } else if (ordinal == 2) {
            ZalleRioContentActivity.getBinding(this.activity).secondStateView.setVisibility(View.VISIBLE);
            ZalleRioContentActivity.getBinding(this.activity).firstStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).thirdStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).setAllStateViewsHidden(false);
        } else if (ordinal == 3) {
            ZalleRioContentActivity.getBinding(this.activity).thirdStateView.setVisibility(View.VISIBLE);
            ZalleRioContentActivity.getBinding(this.activity).secondStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).firstStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).setAllStateViewsHidden(false);
        } else if (ordinal == 4) {
            // 三个状态视图全部隐藏
            ZalleRioContentActivity.getBinding(this.activity).setAllStateViewsHidden(true);
            ZalleRioContentActivity.getBinding(this.activity).secondStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).thirdStateView.setVisibility(View.GONE);
            ZalleRioContentActivity.getBinding(this.activity).firstStateView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
