/*
 * Zero-argument function that renders a purchase as text. Amount 1.5 with a null bundle gives
 * "logPurchase 1.5 , null", since StringBuilder prints doubles and null that way.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseLogAction extends Lambda implements Function0 {
    public final double amount;
    public final Bundle params;

    @Override
    public final Object invoke() {
        return new StringBuilder("logPurchase ").append(amount).append(" , ").append(params).toString();
    }

    public PurchaseLogAction(double amount, Bundle params) {
        super(0);
        this.amount = amount;
        this.params = params;
    }
}
