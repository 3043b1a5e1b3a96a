package ad.revenue;

import com.kk.valtara.max.model.MaxAdResult;

import function.Producer;

/**
 * Debug log text for a failed ad; the unit id is read on invoke().
 */
public final class MaxAdFailedMessage implements Producer<String> {
    public final MaxAdResult adResult;

    public MaxAdFailedMessage(MaxAdResult adResult) {
        this.adResult = adResult;
    }

    @Override
    public final String invoke() {
        return "revenueMAX " + adResult.getAdUnitId() + " failed";
    }
}
