package lanridex;

import android.view.View;

import com.ikeyboard.theme.simple.chat.R;

/**
 * Controller for hide keyboard function.
 *
 */
public final class HideKeyboardController implements View.OnClickListener {
    public View view;
    public PreviewController.PreviewListener listener;

    /**
     * Instantiates a new Hide keyboard controller.
     *
     * @param effectPageView the effect page view
     * @param previewListener the preview listener
     */
    public HideKeyboardController(View effectPageView, PreviewController.PreviewListener previewListener) {
        view = effectPageView;
        // Only this button gets the listener, so onClick handles just its id.
        view.findViewById(R.id.button_effect_hide_keyboard).setOnClickListener(this);
        listener = previewListener;
        // The page starts hidden, and this class never makes it visible again.
        hide();
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.button_effect_hide_keyboard) {
            // With a null listener, the button does nothing.
            if (listener == null) {
                return;
            }
            listener.hideKeyboard();
        }
    }
}
