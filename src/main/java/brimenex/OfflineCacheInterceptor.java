package brimenex;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import no.e0_2;
import no.g0_2;
import no.v_2;
import no.w_2;
import no.z_2;

import so.f_2;

import app.common.ErrorReporter;
import util.StreamUtil;

/**
 * Serves bundled JSON assets in place of network responses for the listed home-page URLs.
 */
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
    public static e0_2 buildOfflineResponse(Context context, v_2.a_2 chain) {
        InputStream stream = null;
        String assetPath = null;
        // Every prefix is tested and the last match wins; no break.
        for (String prefix : offlinePages.keySet()) {
            if (((f_2) chain).f.b.j.startsWith(prefix)) {
                assetPath = offlinePages.get(prefix);
            }
        }
        // No prefix matched, so no local response is built.
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try {
            stream = context.getAssets().open(assetPath);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[100];
            while (true) {
                int read = stream.read(buffer, 0, 100);
                // read returns -1 at end of stream, which ends the copy.
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            byte[] content = output.toByteArray();
            e0_2.a_2 builder = new e0_2.a_2();
            builder.c_3 = 200;
            w_2 mediaType = w_2.f.b("application/json");
            ap.f_2 source = new ap.f_2();
            source.q(content);
            long length = content.length;
            builder.g = new g0_2(source, mediaType, length);
            // Attaches the original request from the chain to the built response.
            builder.g(((f_2) chain).f);
            builder.d = "local data";
            builder.b = z_2.HTTP_2;
            return builder.a();
        } catch (Exception e) {
            // Any failure opening or reading the asset is reported and gives null, the same result
            // as no match.
            ErrorReporter.report("open error strategy error", e);
            return null;
        } finally {
            // Runs on every path, including when open failed and stream is still null.
            StreamUtil.closeQuietly(stream);
        }
    }
}
