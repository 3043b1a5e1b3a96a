/*
 * Response body wrapper that passes content type and length through. On the first source() call it
 * buffers the inner source behind a ProgressSource, which reads the listener back from this
 * wrapper.
 */
package download.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSource;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final ProgressListener listener;
    public RealBufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built lazily and cached, so repeated source() calls share one buffer and
        // one running byte count.
        if (this.bufferedSource == null) {
            BufferedSource responseBodySource = responseBody.source();
            this.bufferedSource = (RealBufferedSource) Okio.buffer(new ProgressSource(this, responseBodySource));
        }
        return this.bufferedSource;
    }
}
