package popup;

import android.view.ViewGroup;

import model.PopupData;

/**
 * A pop shown inside the keyboard: KeyboardPopManager attaches it to the pop container with its
 * data and dismisses it when another pop replaces it.
 */
public interface KeyboardPop {
    void attach(ViewGroup container, PopupData data);

    void onConfigChange();

    void onResume();

    void onPause();

    void dismiss();

    boolean isShowing();

    boolean isDismissible();

    void onDestroy();

    /** Runs before the pop is shown. */
    void onPreShow();

    /** Shows the data in the pop's views. */
    void bindData(PopupData data);
}
