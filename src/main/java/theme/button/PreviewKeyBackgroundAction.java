/*
 * Sets one Drawable as the background of every key view in the DiyThemeSaveActivity preview. A
 * null drawable leaves the keys untouched and returns at once without reading mPreviewHolder, so
 * null is the only input that works before the preview holder exists.
 */
package theme.button;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewKeyBackgroundAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            PreviewController previewController = this.activity.mPreviewHolder;
            if (previewController != null) {
                View[] viewArr = previewController.keys;
                Intrinsics.checkNotNullExpressionValue(viewArr, "mPreviewHolder.keys");
                int length = viewArr.length;
                for (int i = 0; i < length; i++) {
                    // Each key is handed the same Drawable reference.
                    viewArr[i].setBackground(drawable);
                }
            } else {
                // A non-null drawable arriving before mPreviewHolder is set ends here in
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewKeyBackgroundAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
