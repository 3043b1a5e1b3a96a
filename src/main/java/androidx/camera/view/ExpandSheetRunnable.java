package androidx.camera.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Runnables of the app that act on a target and one of its views, chosen by kind. Kind 4: once
 * the set-as sheet's view is laid out, the bottom sheet holding it opens fully.
 */
public final class ExpandSheetRunnable implements Runnable {
    private final Object target;
    private final View view;
    private final int kind;

    public ExpandSheetRunnable(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            Object parent = view.getParent();
            if (parent instanceof View) {
                ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
                if (params instanceof CoordinatorLayout.LayoutParams
                        && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior())
                            .setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
