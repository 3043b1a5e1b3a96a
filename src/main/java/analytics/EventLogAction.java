/*
 * Zero-argument function holding an event name, source and parameter bundle. Invoke joins them
 * with single spaces, so name open and source menu give "open menu " followed by the bundle text.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventLogAction extends Lambda implements Function0 {
    public final String eventName;
    public final String eventSource;
    public final Bundle eventParams;

    public EventLogAction(String eventName, String eventSource, Bundle eventParams) {
        super(0);
        this.eventName = eventName;
        this.eventSource = eventSource;
        this.eventParams = eventParams;
    }

    @Override
    public final Object invoke() {
        return eventName + " " + eventSource + " " + eventParams;
    }
}
