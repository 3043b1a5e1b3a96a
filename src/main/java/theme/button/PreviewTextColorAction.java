/*
 * Recolors all text and icons of the DiyThemeSaveActivity preview with one color int. Three
 * PreviewController arrays are updated in order: textViews and textFunctionKeys through
 * setTextColor, then iconFunctionKeys through ImageView.setColorFilter. Each step reads
 * mPreviewHolder again and throws if it is unset.
 */
package theme.button;

import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewTextColorAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // A color of 0 means no choice and changes nothing. A null color gets past this test and
        // throws at the first color check it reaches; if all three arrays are empty, it reaches
        // none and invoke returns normally.
        if (num == null || num.intValue() != 0) {
            PreviewController previewController = this.activity.mPreviewHolder;
            if (previewController != null) {
                TextView[] textViews = previewController.textViews;
                Intrinsics.checkNotNullExpressionValue(textViews, "mPreviewHolder.textViews");
                for (TextView textColor : textViews) {
                    Intrinsics.checkNotNullExpressionValue(num, "color");
                    textColor.setTextColor(num.intValue());
                }
                PreviewController previewController2 = this.activity.mPreviewHolder;
                if (previewController2 != null) {
                    // Function-key captions take the same color as the main text; this action has
                    // no separate color for them.
                    TextView[] textFunctionKeys = previewController2.textFunctionKeys;
                    Intrinsics.checkNotNullExpressionValue(textFunctionKeys, "mPreviewHolder.textFunctionKeys");
                    for (TextView textColor2 : textFunctionKeys) {
                        Intrinsics.checkNotNullExpressionValue(num, "color");
                        textColor2.setTextColor(num.intValue());
                    }
                    PreviewController previewController3 = this.activity.mPreviewHolder;
                    if (previewController3 != null) {
                        ImageView[] iconFunctionKeys = previewController3.iconFunctionKeys;
                        Intrinsics.checkNotNullExpressionValue(iconFunctionKeys, "mPreviewHolder.iconFunctionKeys");
                        int length = iconFunctionKeys.length;
                        int i = 0;
                        while (i < length) {
                            ImageView imageView = iconFunctionKeys[i];
                            Intrinsics.checkNotNullExpressionValue(num, "color");
                            // The single-int setColorFilter tints with SRC_ATOP blending, so each
                            // icon keeps its shape while its visible pixels take the given color.
                            imageView.setColorFilter(num.intValue());
                            i++;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                    throw null;
                }
            } else {
                // Reached only when the first read of mPreviewHolder finds it unset, so no view
                // has been recolored yet.
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewTextColorAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
