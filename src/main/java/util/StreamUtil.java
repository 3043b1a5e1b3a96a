package util;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams and files where a failure to close does not matter. */
public final class StreamUtil {
    private StreamUtil() {
    }

    /** Closes it if it is not null; an IOException from close is dropped. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the stream is done with either way
        }
    }
}
