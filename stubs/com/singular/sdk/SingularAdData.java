// Stand-in for Singular's SDK (com.singular.sdk): an ad revenue report.
package com.singular.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SingularAdData extends JSONObject {
    public SingularAdData(String adPlatform, String currency, double revenue) {
        try {
            put("ad_platform", adPlatform);
            put("ad_currency", currency);
            put("ad_revenue", revenue);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
