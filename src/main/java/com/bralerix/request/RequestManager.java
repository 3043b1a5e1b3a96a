package com.bralerix.request;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.model.app.ResultData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.network.HttpResponse;
import app.network.ThemeCall;
import theme.api.ThemeApi;

/**
 * The app's HTTP client and the content API on top of it. The base URL is a setting: the system
 * property {@value #BASE_URL_PROPERTY}, else {@value #DEFAULT_BASE_URL}.
 */
public final class RequestManager {
    public static final String BASE_URL_PROPERTY = "content.base.url";
    public static final String DEFAULT_BASE_URL = "https://api.app.example/v1/";

    private static volatile RequestManager instance;

    private final OkHttpClient client;
    private final Retrofit retrofit;
    private final ThemeApi api;
    private final StickerApi stickerApi;
    private final FunctionApi functionApi;

    private RequestManager(String baseUrl) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                // Callbacks run on the main thread, as Retrofit's Android platform runs them on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(new ThemeCall.AdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(ThemeApi.class);
        stickerApi = retrofit.create(StickerApi.class);
        functionApi = retrofit.create(FunctionApi.class);
    }

    /** The shared manager, built on first use with the base URL then set. */
    public static RequestManager getInstance() {
        RequestManager manager = instance;
        if (manager == null) {
            synchronized (RequestManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new RequestManager(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /**
     * A fixed outside address, moved onto the scheme, host and port of the base URL setting when
     * that is set (the stand-in server), else as given.
     */
    public static String onContentHost(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null) {
            return url;
        }
        HttpUrl host = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }

    /** An address of the content (such as "/files/x.zip") made absolute against the base URL. */
    public static String resolve(String url) {
        okhttp3.HttpUrl resolved = url == null || url.isEmpty() ? null : getInstance().retrofit.baseUrl().resolve(url);
        return resolved == null ? url : resolved.toString();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ThemeApi getApi() {
        return api;
    }

    public StickerApi getStickerApi() {
        return stickerApi;
    }

    public FunctionApi getFunctionApi() {
        return functionApi;
    }

    /** How a request failed at the server: its answer could not be read, or it carried an error code. */
    public enum Error {
        EMPTY_BODY,
        SERVER_ERROR
    }

    /**
     * A Retrofit callback that sorts the outcome. Screens override one of two sets:
     * onSuccess(Response, body) / onError / onServerError / onFailure(IOException), or the older
     * onSuccess(HttpResponse, body) / onHttpError / onFailure(HttpResponse) / onFailure() / showError().
     * A readable answer with error code 0 is a success; an answer with another code is an error
     * with the server's message; an HTTP error status is a server error; no answer is a failure.
     */
    public abstract static class Callback<T> implements retrofit2.Callback<T> {

        @Override
        public final void onResponse(Call<T> call, Response<T> response) {
            HttpResponse http = new HttpResponse(response);
            if (!response.isSuccessful()) {
                onServerError(response, response.message());
                onHttpError(http, response.message());
                return;
            }
            T body = response.body();
            if (body == null) {
                onError(Error.EMPTY_BODY, "empty body");
                onHttpError(http, "empty body");
            } else if (body instanceof ResultData && ((ResultData<?>) body).errorCode != 0) {
                String message = ((ResultData<?>) body).errorMsg;
                onError(Error.SERVER_ERROR, message != null ? message : "");
                onHttpError(http, message != null ? message : "");
            } else {
                onSuccess(response, body);
                onSuccess(http, body);
            }
        }

        @Override
        public final void onFailure(Call<T> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            IOException e = t instanceof IOException ? (IOException) t : new IOException(t);
            onFailure(e);
            onNetworkFailure(e);
        }

        public void onSuccess(Response response, Object body) {
        }

        public void onError(Error error, String message) {
        }

        public void onFailure(IOException e) {
        }

        /** No answer came (the older set): a failure unless the screen tells network faults apart. */
        public void onNetworkFailure(IOException e) {
            onFailure(new HttpResponse(null));
        }

        public void onServerError(Response response, String message) {
        }

        public void onSuccess(HttpResponse response, T body) {
        }

        public void onHttpError(HttpResponse response, String message) {
            onFailure(response);
        }

        public void onFailure(HttpResponse response) {
            onFailure();
        }

        public void onFailure() {
            showError();
        }

        public void showError() {
        }
    }

    /** The callback of requests whose screens only tell success from failure. */
    public abstract static class RequestCallback<T> extends Callback<T> {
    }
}
