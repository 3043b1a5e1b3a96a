package androidx.camera.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.binding.TryoutKeyboardActivityBinding;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import sticker.list.StickerListFragment;

/**
 * The app's posted tasks chosen by {@code kind}: kind 2 shows the setup sheet's
 * step 2 after its select step reported; kind 6 loads the next page of
 * the sticker list; kind 7
 * puts the try-out screen's typing field in focus and opens the keyboard on it.
 */
public final class ScreenTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ScreenTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((SetupKeyboardActivity) target).showStep(2);
                return;
            case 6:
                ((StickerListFragment) target).getViewModel().fetchMore();
                return;
            case 7: {
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                android.widget.EditText field = ((TryoutKeyboardActivityBinding) activity.getBinding()).inputEdit;
                field.requestFocus();
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
