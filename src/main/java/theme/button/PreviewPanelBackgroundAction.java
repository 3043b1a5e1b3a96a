/*
 * Sets a Drawable received as the function argument as the background of the activity's preview
 * panel, and ignores null.
 */
package theme.button;

import android.graphics.drawable.Drawable;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PreviewPanelBackgroundAction extends Lambda implements Function1 {

    public final DiyThemeSaveActivity activity;

    public PreviewPanelBackgroundAction(DiyThemeSaveActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        final Drawable drawable = (Drawable) p1;
        if (drawable != null) {
            final PreviewController cv = activity.mPreviewHolder;
            // Requires mPreviewHolder to be initialized. Otherwise
            // UninitializedPropertyAccessException is thrown naming the field, even when the
            // drawable is valid.
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            cv.panel.setBackground(drawable);
        }
        return Unit.INSTANCE;
    }
}
