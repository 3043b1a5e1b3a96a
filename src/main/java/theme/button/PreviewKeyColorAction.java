/*
 * Applies one solid background color to every key view in the DiyThemeSaveActivity preview. It
 * walks PreviewController.keys rather than functionKeys, so key and function-key colors are set
 * independently, and an uninitialized mPreviewHolder makes invoke throw.
 */
package theme.button;

import android.view.View;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewKeyColorAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        PreviewController previewController = this.activity.mPreviewHolder;
        if (previewController != null) {
            View[] viewArr = previewController.keys;
            Intrinsics.checkNotNullExpressionValue(viewArr, "mPreviewHolder.keys");
            for (View backgroundColor : viewArr) {
                // Unlike the label and text color actions, a color of 0 is not skipped here, so 0
                // is applied as a fully transparent background.
                Intrinsics.checkNotNullExpressionValue(num, "color");
                backgroundColor.setBackgroundColor(num.intValue());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
        throw null;
    }

    public PreviewKeyColorAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
