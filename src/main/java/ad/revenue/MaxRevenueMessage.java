/*
 * Lazily builds a debug line printing a MAX revenue Bundle, deferring the string work until
 * invoke.
 */
package ad.revenue;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class MaxRevenueMessage implements Function0<String> {
    public final Bundle revenueBundle;

    public MaxRevenueMessage(Bundle revenueBundle) {
        this.revenueBundle = revenueBundle;
    }

    @Override
    public final String invoke() {
        return "revenueMAX " + revenueBundle;
    }

}
