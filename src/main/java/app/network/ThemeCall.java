/*
 * Wraps a Retrofit Call so that API methods declared to return ThemeCall get one. AdapterFactory,
 * registered with Retrofit, builds the wrapper around each call Retrofit creates. Every method
 * forwards to the wrapped call, except enqueue. enqueue reposts both outcomes to the main looper
 * and passes the wrapper, not the inner call, to the callback.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Retrofit call that the content APIs hand out; it is a plain Call, so screens can cancel it.
 */
public final class ThemeCall<T> implements Call<T> {
    private final Call<T> call;

    ThemeCall(Call<T> call) {
        this.call = call;
    }

    /** Lets Retrofit return ThemeCall from an API method. */
    public static final class AdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit that this factory does not handle the type, so it
            // tries the next factory; a raw ThemeCall without a type argument is refused as well.
            if (getRawType(returnType) != ThemeCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // The body type is ThemeCall's type argument: for ThemeCall<ThemeList>, Retrofit
            // converts the response body to ThemeList.
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ThemeCall<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public ThemeCall<Object> adapt(Call<Object> call) {
                    return new ThemeCall<>(call);
                }
            };
        }
    }

    @Override
    public Response<T> execute() throws IOException {
        return call.execute();
    }

    /** Answers on the main thread, as Retrofit's own calls do on a device. */
    @Override
    public void enqueue(Callback<T> callback) {
        // A Handler is created per enqueue on the main looper, so callbacks run on the main thread
        // whatever thread the inner call answers on.
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                main.post(() -> callback.onResponse(ThemeCall.this, response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                main.post(() -> callback.onFailure(ThemeCall.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public ThemeCall<T> clone() {
        // Clones the inner call and wraps it again, giving a fresh call that can be run once more.
        return new ThemeCall<>(call.clone());
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }
}
