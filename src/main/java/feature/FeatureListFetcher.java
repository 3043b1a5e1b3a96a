/*
 * Makes one blocking GET on the calling thread and adds an install_age query parameter measured in
 * seconds. Network errors are logged and rethrown. A non-2xx status, an empty body or an
 * unparsable body yields null, and a nonzero or missing errorCode raises FeatureListException.
 */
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

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote feature list and returns the "data" object of the reply as a JSON string.
 * The URL is a setting: the system property feature.list.url, else the service's own.
 */
public final class FeatureListFetcher {
    public static String fetchFeatureList() throws FeatureListException, IOException {
        String url;
        if (!TextUtils.isEmpty(null)) {
            url = null;
        } else {
            ExecutorService executor = AppExecutors.executor;
            // requireNonNull throws NullPointerException while the remote config instance is
            // unset, so that config must be in place before this method runs.
            Objects.requireNonNull(AppExecutors.RemoteConfig.instance.get());
            url = System.getProperty("feature.list.url", "https://api.service.example/v1/utils/feature_list");
        }
        Map<String, String> params = new HashMap<>();
        ExecutorService executor = AppExecutors.executor;
        Objects.requireNonNull(AppExecutors.RemoteConfig.instance.get());
        // The secondary key is read as a millisecond timestamp, and its age in whole seconds is
        // sent. Example: now 5,000,000 and key 4,400,000 give 600. A blank key, or an age of zero
        // or less, leaves install_age at 0. A non-numeric key throws NumberFormatException out of
        // this method.
        String idStr = AgentHelper.getSecondaryKeyFor(AppContextHolder.getInstance().getContext());
        long installTime = 0L;
        if (!TextUtils.isEmpty(idStr)) {
            long parsed = Long.parseLong(AgentHelper.getSecondaryKeyFor(AppContextHolder.getInstance().getContext()));
            int age = (int) ((System.currentTimeMillis() - parsed) / 1000L);
            if (age > 0) {
                installTime = age;
            }
        }
        int i = (int) installTime;
        params.put("install_age", String.valueOf(i));
        Objects.requireNonNull(AppExecutors.RemoteConfig.instance.get());
        OkHttpClient client = RequestManager.getInstance().getClient();
        // HttpUrl.get throws IllegalArgumentException when the configured string is not a valid
        // http or https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        HttpUrl requestUrl = urlBuilder.build();
        // Logging under the FC.Request tag happens only when that tag is loggable at the given
        // level.
        if (Log.isLoggable("FC.Request", Log.VERBOSE)) {
            Log.v("FC.Request", "Request.get request url is " + requestUrl);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("GET", null);
        requestBuilder.url(urlBuilder.build());
        Call call = client.newCall(requestBuilder.build());
        Response response;
        try {
            // execute blocks until the reply arrives, so Android rejects this call on the main
            // thread.
            response = call.execute();
        } catch (IOException e) {
            if (Log.isLoggable("FC.Request", Log.ERROR)) {
                Log.e("FC.Request", "execute request failed", e);
            }
            throw e;
        }
        int code = response.code();
        String result;
        // Only 2xx bodies are read. Any other status leaves result null, and the method then
        // returns null.
        if (code >= 200 && code < 300) {
            result = response.body().string();
            if (Log.isLoggable("FC.Request", Log.VERBOSE)) {
                Log.v("FC.Request", "Request.get result is\n\t" + result);
            }
        } else {
            result = null;
        }

        String res = null;
        if (!TextUtils.isEmpty(result)) {
            JSONObject respJsonObj;
            // Malformed JSON ends the method with null instead of an exception.
            try {
                respJsonObj = new JSONObject(result);
            } catch (JSONException e) {
                return res;
            }
            // A missing errorCode defaults to -1 and also throws. Only an explicit 0 lets parsing
            // reach data.
            int errorCode = respJsonObj.optInt("errorCode", -1);
            if (0 != errorCode) {
                throw new FeatureListException(errorCode, respJsonObj.optString("errorMsg", "unknown"));
            }
            // A missing data key, or a value that is not a JSON object, returns null.
            JSONObject responseObject = respJsonObj.optJSONObject("data");
            if (null != responseObject) {
                res = responseObject.toString();
            }
        }
        return res;
    }
}
