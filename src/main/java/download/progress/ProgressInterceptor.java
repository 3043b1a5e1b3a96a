/*
 * Interceptor step that lets the request run, then returns a copy of the response whose body is
 * wrapped so that reads of it report progress to the given listener.
 */
package download.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ProgressInterceptor implements Interceptor {
    public ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response originalResponse = realChain.proceed(realChain.request());

        // Status and headers are copied unchanged, and only the body is replaced.
        Response.Builder newBuilder = new Response.Builder(originalResponse);
        newBuilder.body(new ProgressResponseBody(originalResponse.body(), this.listener));
        return newBuilder.build();
    }
}
