package singular;

import com.singular.sdk.SingularAdData;

import kotlin.jvm.functions.Function0;

/**
 * Debug log text for an ad revenue report sent to Singular, built only when invoke() is called.
 */
public final class SingularRevenueLog implements Function0<String> {
    public final SingularAdData event;

    public SingularRevenueLog(SingularAdData event) {
        this.event = event;
    }

    @Override
    public final String invoke() {
        return "adRevenue " + event;
    }
}
