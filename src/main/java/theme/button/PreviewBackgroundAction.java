/*
 * Applies a Drawable received as the function argument as the background of every function key
 * view in the activity's preview. A null Drawable leaves the preview unchanged.
 */
package theme.button;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PreviewBackgroundAction extends Lambda implements Function1 {

    public final DiyThemeSaveActivity activity;

    public PreviewBackgroundAction(DiyThemeSaveActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        final Drawable drawable = (Drawable) p1;
        if (drawable != null) {
            final PreviewController cv = activity.mPreviewHolder;
            // mPreviewHolder must be set before this runs. Otherwise the call throws
            // UninitializedPropertyAccessException naming the field.
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            // The same Drawable instance is set on each key.
            for (final View keyView : cv.functionKeys) {
                keyView.setBackground(drawable);
            }
        }
        return Unit.INSTANCE;
    }
}
