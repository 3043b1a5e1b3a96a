package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A message dialog with a positive and a negative button; the positive one goes to the callback. */
public class ActionDialog extends AlertDialog {

    /** Told of the positive button; the dialog closes after it. */
    public interface ButtonCallback {
        void onClick(ActionDialog dialog, DialogAction action);
    }

    public ActionDialog(Context context, CharSequence message, CharSequence positive, CharSequence negative, ButtonCallback callback) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, positive, (dialog, which) -> callback.onClick(this, DialogAction.POSITIVE));
        setButton(BUTTON_NEGATIVE, negative, (DialogInterface.OnClickListener) null);
    }
}
