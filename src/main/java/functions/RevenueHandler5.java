package functions;

/**
 * Sink of one ad paid event: (oid, AdValue, the ad, ad unit id, mediation adapter name).
 */
public interface RevenueHandler5<P1, P2, P3, P4, P5, R> {
    void onAdRevenue(Object oid, Object adValue, Object ad, Object adUnitId, Object mediation);
}
