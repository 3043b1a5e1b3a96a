/*
 * Lazily renders an event name, a label and a parameter Bundle as one space-separated string, so
 * callers can defer building the text until invoke.
 */
package ad.revenue;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class EventLogMessage implements Function0<String> {
    public final String name;
    public final String label;
    public final Bundle params;

    public EventLogMessage(String name, String label, Bundle params) {
        this.name = name;
        this.label = label;
        this.params = params;
    }

    @Override
    public final String invoke() {
        return name + " " + label + " " + params;
    }
}
