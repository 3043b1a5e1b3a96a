/*
 * Dismiss listener that, whenever its dialog closes for any reason, asks for read and write
 * external storage permissions on behalf of Sticker2SelectStickerActivity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.bralerix.ui.Sticker2SelectStickerActivity;

public final class RequestStickerPermissionOnDismiss implements DialogInterface.OnDismissListener {

    public RequestStickerPermissionOnDismiss(Sticker2SelectStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The user's answer comes back to the activity's onRequestPermissionsResult with request
        // code 100.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }

    public final Sticker2SelectStickerActivity activity;
}
