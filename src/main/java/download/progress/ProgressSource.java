/*
 * Forwarding source that counts bytes as they are read. For bodies of known length, it publishes
 * the percentage read to the task it reaches through the listener.
 */
package download.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead = 0;
    public final ProgressResponseBody body;

    public ProgressSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        body = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long responseBody = super.read(sink, byteCount);
        // A read of -1 marks the end of the stream and adds nothing to the count.
        this.bytesRead += responseBody != -1 ? responseBody : 0;
        ProgressResponseBody pa = this.body;
        ProgressListener listener = pa.listener;
        long contentLength = pa.responseBody.contentLength();
        // The listener belongs to the download task, which publishes the percentage read so far
        if (contentLength > 0) {
            // Example: 512 of 2048 bytes gives 51200 / 2048 = 25. An unknown length of -1, or a
            // length of zero, skips publishing and so avoids dividing by zero.
            ThemeBackgroundTask.publish(((ThemeBackgroundTask.Listener) listener).outer, new Integer[]{(int) (this.bytesRead * 100L / contentLength)});
        }
        return responseBody;
    }
}
