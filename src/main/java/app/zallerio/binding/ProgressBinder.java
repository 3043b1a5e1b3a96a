/*
 * Mirrors a progress value onto the activity's binding as a bar value and percent text, and shows
 * the completed view at 100.
 */
package app.zallerio.binding;

import android.view.View;

import com.bralerix.zallerio.ZalleRioContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 进度变化时更新进度条与百分比文案，到 100 时显示完成视图。
 */
public final class ProgressBinder extends Lambda implements Function1 {

    public final ZalleRioContentActivity activity;

    public ProgressBinder(ZalleRioContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        int progress = num.intValue();

        // 只有在 0~100 范围内才更新进度条和文案
        if (progress >= 0 && progress < 101) {
            ZalleRioContentActivity.getBinding(this.activity).setProgress(num);
            // The text is the number followed by a percent sign, so 42 becomes 42%.
            ZalleRioContentActivity.getBinding(this.activity).setProgressText(num + "%");
        }

        // The completed view is only made visible here and is never hidden again in this class.
        if (num.intValue() == 100) {
            ZalleRioContentActivity.getBinding(this.activity).completedView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
