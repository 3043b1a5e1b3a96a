/*
 * Takes an Integer progress and writes it to the activity's binding. Values from 0 to 100 update
 * the progress and a percent label, and exactly 100 also reveals the completion view.
 */
package emoticon.ui.handlers;

import android.view.View;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBinder extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        // A null value throws here before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        int intValue = progress;
        // Values outside the range, such as -1 or 150, are ignored; for 42 the label becomes
        // "42%".
        boolean z = ((Integer) 0).intValue() <= intValue && intValue < 101;
        if (z) {
            EmoticonContentActivity.getBinding(activity).setProgress(progress);
            EmoticonContentActivity.getBinding(activity).setProgressText(progress + "%");
        }
        // This class only ever shows the complete view and never hides it, so it stays visible
        // after the progress reaches 100.
        if (progress.intValue() == 100) {
            EmoticonContentActivity.getBinding(this.activity).completeView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    public ProgressBinder(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
