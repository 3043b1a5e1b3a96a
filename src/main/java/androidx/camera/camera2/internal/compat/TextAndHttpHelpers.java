/*
 * Holds two helpers: withNumber joins a message and an int, and getWithProgress runs a GET through
 * a new OkHttp client whose network interceptor reports body reads to the listener.
 */
package androidx.camera.camera2.internal.compat;

import java.io.IOException;

import download.progress.ProgressInterceptor;
import download.progress.ProgressListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared helpers: a message with a number appended, and a GET whose body reports read progress.
 */
public final class TextAndHttpHelpers {
    public static String withNumber(int capacity, String message, int value) {
        return new StringBuilder(capacity).append(message).append(value).toString();
    }

    public static Response getWithProgress(String url, ProgressListener listener) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new ProgressInterceptor(listener))
                .build();
        // execute() blocks the calling thread; the caller owns the returned Response and must
        // close it.
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }
}
