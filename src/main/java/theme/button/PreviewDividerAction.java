/*
 * Shows or hides the preview's dividers according to a color passed as the function argument. A
 * non-transparent color paints every view in dividers and the dividerLine and makes them visible.
 * Color.TRANSPARENT hides the dividers and clears the line's color, leaving the line's visibility
 * as it was.
 */
package theme.button;

import android.graphics.Color;
import android.view.View;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import lanridex.PreviewController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PreviewDividerAction extends Lambda implements Function1 {

    public final DiyThemeSaveActivity activity;

    public PreviewDividerAction(DiyThemeSaveActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        final Integer color = (Integer) p1;
        // Null takes the painting branch and then fails the color null check, so callers must pass
        // a color. For example, 0xFF333333 paints and shows everything, while 0 (TRANSPARENT) goes
        // to the else branch.
        if (color == null || color != Color.TRANSPARENT) {
            // mPreviewHolder is re-read before each use and must be initialized, or
            // UninitializedPropertyAccessException is thrown.
            PreviewController cv = activity.mPreviewHolder;
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            for (View divider : cv.dividers) {
                Intrinsics.checkNotNull(color, "color");
                divider.setBackgroundColor(color);
                divider.setVisibility(View.VISIBLE);
            }
            cv = activity.mPreviewHolder;
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            Intrinsics.checkNotNull(color, "color");
            cv.dividerLine.setBackgroundColor(color);
            cv = activity.mPreviewHolder;
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            cv.dividerLine.setVisibility(View.VISIBLE);
        } else {
            PreviewController cv = activity.mPreviewHolder;
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            for (View divider : cv.dividers) {
                divider.setVisibility(View.INVISIBLE);
            }
            cv = activity.mPreviewHolder;
            if (cv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            // Only the line's color is cleared. A line made visible earlier stays visible but
            // draws nothing.
            cv.dividerLine.setBackgroundColor(Color.TRANSPARENT);
        }
        return Unit.INSTANCE;
    }
}
