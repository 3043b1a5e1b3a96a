/*
 * Pushes a chosen background drawable into the keyboard preview held by DiyThemeSaveActivity. Only
 * BitmapDrawable values are used, and their Bitmap goes to PreviewController.setBackgroundImage;
 * null or any other drawable type is ignored and returns Unit.
 */
package theme.button;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewBackgroundImageAction extends Lambda implements Function1 {
    public final DiyThemeSaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Drawable drawable = (Drawable) obj;
        // Drawables that are not BitmapDrawable carry no Bitmap here and are skipped without
        // touching mPreviewHolder.
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
            PreviewController previewController = this.activity.mPreviewHolder;
            if (previewController != null) {
                previewController.setBackgroundImage(((BitmapDrawable) drawable).getBitmap());
            } else {
                // mPreviewHolder must be set before a bitmap arrives; otherwise Kotlin's
                // UninitializedPropertyAccessException is thrown, and the throw null after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewBackgroundImageAction(DiyThemeSaveActivity diyThemeSaveActivity) {
        super(1);
        this.activity = diyThemeSaveActivity;
    }
}
