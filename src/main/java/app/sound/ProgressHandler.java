/*
 * Callback that mirrors an Integer download progress onto the activity's binding, as a value and
 * as percent text, and reveals the completed view at 100.
 */
package app.sound;

import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressHandler extends Lambda implements Function1 {
    public final SoundContentActivity activity;

    public ProgressHandler(SoundContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        // Only 0 to 100 are applied: 42 sets progress 42 and text "42%", while -1 or 101 change
        // nothing; null has already thrown above.
        if (progress >= 0 && progress < 101) {
            SoundContentActivity.bindingOf(activity).setProgress(progress);
            StringBuilder sb = new StringBuilder();
            sb.append(progress);
            sb.append('%');
            SoundContentActivity.bindingOf(activity).setProgressText(sb.toString());
        }
        // The completed view is only ever shown here, never hidden.
        if (progress == 100) {
            SoundContentActivity.bindingOf(activity).completedView.setVisibility(android.view.View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
