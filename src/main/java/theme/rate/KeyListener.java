/*
 * Reports a dialog close when the back key is released and returns false, so the dialog's normal
 * back handling still runs.
 */
package theme.rate;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyListener implements DialogInterface.OnKeyListener {

    public final RateDialog owner;

    public KeyListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Checking ACTION_UP reports one close per press instead of one for the down event and one
        // for the up event.
        if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK) {
            RateDialog.reportClose(owner);
        }
        return false;
    }
}
