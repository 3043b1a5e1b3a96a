package listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * The app's close and back buttons, chosen by {@code kind}. Kind 3: the back-key dialog's close
 * button dismisses it. Kind 4: a screen's toolbar back arrow leaves the screen.
 * Kind 5: the click goes to a Function1 with the view (the theme list preview's apply button).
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
            case 5:
                ((Function1<View, ?>) target).invoke(view);
                break;
            default:
                break;
        }
    }
}
