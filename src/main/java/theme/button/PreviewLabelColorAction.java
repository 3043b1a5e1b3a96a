/*
 * Applies a text color to the preview's key labels and then to its separate single label view. The
 * color goes first to each TextView in PreviewController.labels and then to
 * PreviewController.label. mPreviewHolder is read again before the second step, and either read
 * throws if the holder is unset.
 */
package theme.button;

import android.widget.TextView;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewLabelColorAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // A color of 0 counts as no choice and leaves every label as it is. A null color passes
        // this test and always ends in a NullPointerException: it fails inside the loop if labels
        // is non-empty, or else at the check before the single label.
        if (num == null || num.intValue() != 0) {
            PreviewController previewController = this.activity.mPreviewHolder;
            if (previewController != null) {
                TextView[] textViews = previewController.labels;
                Intrinsics.checkNotNullExpressionValue(textViews, "mPreviewHolder.labels");
                for (TextView textColor : textViews) {
                    Intrinsics.checkNotNullExpressionValue(num, "color");
                    textColor.setTextColor(num.intValue());
                }
                PreviewController previewController2 = this.activity.mPreviewHolder;
                if (previewController2 != null) {
                    TextView textView = previewController2.label;
                    Intrinsics.checkNotNullExpressionValue(num, "color");
                    textView.setTextColor(num.intValue());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewLabelColorAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
