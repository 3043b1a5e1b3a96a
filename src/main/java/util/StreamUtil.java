package util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /** The text of the named file in the app's files folder. */
    public static String readText(Context context, String name) throws IOException {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }
}
