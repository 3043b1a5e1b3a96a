package listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's close and back buttons, chosen by {@code kind}. Kind 3: the back-key dialog's close
 * button dismisses it. Kind 4: a screen's toolbar back arrow leaves the screen.
 */
public final class ToolbarNavListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ToolbarNavListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((DialogFragment) target).dismissAllowingStateLoss();
                break;
            case 4:
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
