/*
 * Base for keyboard popups that inflate a layout into a view group supplied by the caller. attach
 * records the container and calls show unless the popup is already shown. show inflates the view
 * once, binds the subclass views and data, moves the view into the container and sets the shown
 * flag; dismiss removes the view, clears the flag and runs onDismiss. Subclasses supply the
 * layout, view binding, data binding and the onShown hook, while the interface lifecycle callbacks
 * here are final no-ops.
 */
package popup;

import app.util.BoardManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import model.PopupData;

public abstract class AbstractKeyboardPop implements KeyboardPop {

    public boolean dismissible = true;
    public ViewGroup container;
    public View view;
    public boolean shown = false;

    public abstract void bindViews();

    public abstract int getLayoutRes();

    /**
     * called after shown
     */
    public abstract void onShown(@NonNull ViewGroup container);

    public void onDismiss() {
    }

    @Override
    public final void attach(@NonNull ViewGroup container, PopupData data) {
        if (container == null) {
            return;
        }
        this.container = container;

        // A second attach while shown neither rebinds data nor re-adds the view.
        if (shown) {
            return;
        }

        show(data);
    }

    @Override
    public final void onConfigChange() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void dismiss() {
        if (!shown) {
            return;
        }

        // With no container or no inflated view there is nothing to remove, so the flag stays set
        // and onDismiss is not called.
        if (container == null || view == null) {
            return;
        }

        view.clearAnimation();
        container.removeView(view);
        shown = false;
        onDismiss();
    }

    @Override
    public final boolean isShowing() {
        return shown;
    }

    @Override
    public final boolean isDismissible() {
        return dismissible;
    }

    @Override
    public final void onDestroy() {

    }

    public final void show(PopupData data) {
        if (container == null) {
            return;
        }
        KeyboardView keyboardView = BoardManager.getKeyboardView();
        if (keyboardView != null) {
            keyboardView.hideOverlays();
        }
        //inflate
        if (view == null) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(getLayoutRes(), container, false);
            bindViews();
        }
        bindData(data);
        // remove current from previous parent
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // add current to container
        container.addView(view);
        shown = true;
        onShown(container);
    }
}
