package feature;

import android.text.TextUtils;
import android.util.Log;

import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import agent.util.AgentHelper;

import app.context.AppContextHolder;

import no.a0_2;
import no.e0_2;
import no.e_2;
import no.u_2;
import no.y_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote feature list and returns the "data" object of the reply as a JSON string.
 */
public final class FeatureListFetcher {
    /**
     * Returns null on a non-2xx status, an empty or unparsable body, or a reply without a "data"
     * object. Throws FeatureListException when errorCode is not 0, and IOException when the call
     * fails.
     */
    public static String fetchFeatureList() throws FeatureListException, IOException {
        String url;
        if (!TextUtils.isEmpty(null)) {
            url = null;
        } else {
            ExecutorService executor = AppExecutors.executor;
            Objects.requireNonNull(AppExecutors.RemoteConfig.instance.get());
            url = "https://api.service.example/v1/utils/feature_list";
        }
        Map<String, String> params = new HashMap<>();
        ExecutorService executor = AppExecutors.executor;
        Objects.requireNonNull(AppExecutors.RemoteConfig.instance.get());
        String idStr = AgentHelper.getSecondaryKeyFor(AppContextHolder.getInstance().getContext());
        long installTime = 0L;
        if (!TextUtils.isEmpty(idStr)) {
            // The stored value is read as epoch milliseconds; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            long parsed = Long.parseLong(AgentHelper.getSecondaryKeyFor(AppContextHolder.getInstance().getContext()));
            // Age in whole seconds, e.g. a value 90,500 ms in the past gives 90. A value at or
            // after the current time leaves install_age at 0.
            int age = (int) ((System.currentTimeMillis() - parsed) / 1000L);
            if (age > 0) {
                installTime = age;
            }
        }
        int i = (int) installTime;
        params.put("install_age", String.valueOf(i));
        Objects.requireNonNull(AppExecutors.RemoteConfig.instance.get());
        y_2 client = RequestManager.getInstance().getClient();
        u_2.a_2 urlBuilder = u_2.h(url).f();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.c(entry.getKey(), entry.getValue());
        }
        u_2 requestUrl = urlBuilder.d();
        if (Log.isLoggable("FC.Request", Log.VERBOSE)) {
            Log.v("FC.Request", "Request.get request url is " + requestUrl);
        }
        a0_2.a_2 requestBuilder = new a0_2.a_2();
        requestBuilder.e("GET", null);
        requestBuilder.a = urlBuilder.d();
        e_2 call = client.a(requestBuilder.b());
        e0_2 response;
        try {
            response = ((ro.e_2) call).execute();
        } catch (IOException e) {
            if (Log.isLoggable("FC.Request", Log.ERROR)) {
                Log.e("FC.Request", "execute request failed", e);
            }
            // The failure is logged and then rethrown, so callers still see the IOException.
            throw e;
        }
        int code = response.g;
        String result;
        // Only 2xx bodies are read; any other status yields a null result without an exception.
        if (code >= 200 && code < 300) {
            result = response.j.j();
            if (Log.isLoggable("FC.Request", Log.VERBOSE)) {
                Log.v("FC.Request", "Request.get result is\n\t" + result);
            }
        } else {
            result = null;
        }

        String res = null;
        if (!TextUtils.isEmpty(result)) {
            JSONObject respJsonObj;
            try {
                respJsonObj = new JSONObject(result);
            } catch (JSONException e) {
                return res;
            }
            // A missing errorCode counts as -1, so a body without it throws instead of returning
            // data.
            int errorCode = respJsonObj.optInt("errorCode", -1);
            if (0 != errorCode) {
                throw new FeatureListException(errorCode, respJsonObj.optString("errorMsg", "unknown"));
            }
            JSONObject responseObject = respJsonObj.optJSONObject("data");
            if (null != responseObject) {
                res = responseObject.toString();
            }
        }
        return res;
    }
}
