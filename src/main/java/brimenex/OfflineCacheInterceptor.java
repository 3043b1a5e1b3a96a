/*
 * Serves bundled JSON assets in place of network responses for a fixed set of request URL
 * prefixes. The static block fills offlinePages once, when the class loads. buildOfflineResponse
 * compares the chain's request URL with each prefix, reads the matching asset fully into memory
 * and wraps it in a synthetic 200 response bound to the same request. A null return means that no
 * prefix matched or that the asset could not be read, so callers must treat null as having no
 * local fallback.
 */
package brimenex;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;

import okhttp3.internal.http.RealInterceptorChain;

import app.common.ErrorReporter;
import util.StreamUtil;

public final class OfflineCacheInterceptor {
    // Request URL prefixes mapped to bundled JSON assets.
    public static HashMap<String, String> offlinePages;

    static {
        HashMap<String, String> hashMap = new HashMap<>();
        offlinePages = hashMap;
        hashMap.put("https://api.app.example/v1/home/page", "error/Kika2019/home.json");
        offlinePages.put("https://api.app.example/v1/home/theme/page", "error/Kika2019/theme.json");
    }

    // Builds a local 200 response from the asset matching the request URL, or returns null.
    public static Response buildOfflineResponse(Context context, Interceptor.Chain chain) {
        InputStream stream = null;
        String assetPath = null;
        // Every prefix is checked and a later match overwrites an earlier one. The two prefixes
        // differ right after /v1/home/, so at most one can match a given URL. If overlapping
        // prefixes were added, the winner would depend on HashMap iteration order.
        for (String prefix : offlinePages.keySet()) {
            if (((RealInterceptorChain) chain).request().url().toString().startsWith(prefix)) {
                assetPath = offlinePages.get(prefix);
            }
        }
        // Covers the case where no prefix matched, since assetPath then stays null.
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try {
            stream = context.getAssets().open(assetPath);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Copies the asset in 100-byte chunks until read returns -1 (or 0). For example, a
            // 250-byte asset is read as 100, 100 and 50 bytes before the loop stops.
            byte[] buffer = new byte[100];
            while (true) {
                int read = stream.read(buffer, 0, 100);
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            byte[] content = output.toByteArray();
            Response.Builder builder = new Response.Builder();
            builder.code(200);
            MediaType mediaType = MediaType.get("application/json");
            // The body is given the exact byte count as its content length, so contentLength()
            // matches the bytes served.
            okio.Buffer source = new okio.Buffer();
            source.write(content);
            long length = content.length;
            builder.body(ResponseBody.create(source, mediaType, length));
            // OkHttp's Response.Builder.build() rejects a response that lacks a request, protocol
            // or message, so all three are set here.
            builder.request(((RealInterceptorChain) chain).request());
            builder.message("local data");
            builder.protocol(Protocol.HTTP_2);
            return builder.build();
        } catch (Exception e) {
            ErrorReporter.report("open error strategy error", e);
            return null;
        } finally {
            // Runs on success, on failure and after the early exits inside the try, so the asset
            // stream is always handed to closeQuietly.
            StreamUtil.closeQuietly(stream);
        }
    }
}
