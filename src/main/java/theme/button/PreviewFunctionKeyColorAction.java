/*
 * Paints every function-key view of the DiyThemeSaveActivity preview with one solid background
 * color. The Integer is a color int handed to View.setBackgroundColor for each entry of
 * PreviewController.functionKeys, and invoke throws if the preview holder is not yet initialized.
 */
package theme.button;

import android.view.View;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewFunctionKeyColorAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        PreviewController previewController = this.activity.mPreviewHolder;
        if (previewController != null) {
            View[] viewArr = previewController.functionKeys;
            Intrinsics.checkNotNullExpressionValue(viewArr, "mPreviewHolder.functionKeys");
            for (View backgroundColor : viewArr) {
                // A null color gets past the cast but fails here with a NullPointerException, and
                // only when the array holds at least one view; with an empty array, invoke returns
                // without checking the color.
                Intrinsics.checkNotNullExpressionValue(num, "color");
                backgroundColor.setBackgroundColor(num.intValue());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
        throw null;
    }

    public PreviewFunctionKeyColorAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
