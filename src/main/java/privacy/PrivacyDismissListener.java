package privacy;

import android.content.DialogInterface;

/** Forgets the dialog once it is gone. */
public final class PrivacyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        FileUtils.privacyDialog = null;
    }
}
