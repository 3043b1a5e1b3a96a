/*
 * Holds the DesignerActivity it is built with, as the designer adapter's callback, and declares no
 * methods of its own.
 */
package app.ui.listeners;

import com.bralerix.ui.DesignerActivity;

public final class DesignerCallback implements qj.DesignerAdapter.Callback {

    public DesignerCallback(DesignerActivity activity) {
        this.activity = activity;
    }

    public final DesignerActivity activity;
}
