package tracking;

import kotlin.jvm.functions.Function2;

/** Where MAX ads send their revenue (oid, MaxAd); AdManager.init sets it. */
public final class AdRevenueHooks {
    public static Function2 revenueListener;

    private AdRevenueHooks() {
    }
}
