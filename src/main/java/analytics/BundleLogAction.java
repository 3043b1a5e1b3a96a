/*
 * Zero-argument function that joins the event name, one space and the bundle's string form only
 * when invoke is called; a null field prints as null.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BundleLogAction extends Lambda implements Function0 {
    public final String eventName;
    public final Bundle params;

    public BundleLogAction(String eventName, Bundle params) {
        super(0);
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        return eventName + " " + params;
    }
}
