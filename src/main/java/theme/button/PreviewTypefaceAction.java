/*
 * Applies a chosen Typeface to the preview's main text views. Only PreviewController.textViews
 * change; labels and function-key captions keep their typeface. A null Typeface is ignored without
 * reading mPreviewHolder, while a non-null one needs the holder set or invoke throws.
 */
package theme.button;

import android.graphics.Typeface;
import android.widget.TextView;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewTypefaceAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Typeface typeface = (Typeface) obj;
        if (typeface != null) {
            PreviewController previewController = this.activity.mPreviewHolder;
            if (previewController != null) {
                TextView[] textViews = previewController.textViews;
                Intrinsics.checkNotNullExpressionValue(textViews, "mPreviewHolder.textViews");
                // Every text view shares the one Typeface instance passed in.
                for (TextView typeface2 : textViews) {
                    typeface2.setTypeface(typeface);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewTypefaceAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
