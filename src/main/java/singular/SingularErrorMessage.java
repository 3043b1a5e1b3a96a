package singular;

import kotlin.jvm.functions.Function0;

/**
 * Debug log text for a report to Singular that failed, built only when invoke() is called.
 */
public final class SingularErrorMessage implements Function0<String> {
    public final String name;

    public SingularErrorMessage(String name) {
        this.name = name;
    }

    @Override
    public final String invoke() {
        return name + " failed";
    }
}
