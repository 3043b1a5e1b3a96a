/*
 * Lazily builds a debug line saying revenue for a MAX ad unit failed; the unit id is read only
 * when invoke runs.
 */
package ad.revenue;

import com.kk.valtara.max.model.MaxAdResult;

import kotlin.jvm.functions.Function0;

public final class MaxAdFailedMessage implements Function0<String> {
    public final MaxAdResult adResult;

    public MaxAdFailedMessage(MaxAdResult adResult) {
        this.adResult = adResult;
    }

    @Override
    public final String invoke() {
        return "revenueMAX " + adResult.getAdUnitId() + " failed";
    }
}
