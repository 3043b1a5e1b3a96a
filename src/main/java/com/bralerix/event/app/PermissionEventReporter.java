package com.bralerix.event.app;

import android.content.Context;

import java.io.Serializable;

/**
 * Logs what the user does with a permission prompt (shown, confirmed, cancelled) under the
 * prompt's layout name. The prompt hands it on to PermissionRequestActivity, so it is Serializable.
 */
public class PermissionEventReporter implements Serializable {
    public final String layout;

    public PermissionEventReporter(String layout) {
        this.layout = layout;
    }

    public void reportShow(Context context) {
        EventLogger.log(layout, "permission_show", "show", null);
    }

    public void reportConfirm(Context context) {
        EventLogger.log(layout, "permission_confirm", "click", null);
    }

    public void reportCancel(Context context) {
        EventLogger.log(layout, "permission_cancel", "click", null);
    }
}
