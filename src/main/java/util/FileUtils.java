package util;

import android.content.Context;

import java.io.File;

/** Folders under the app's files directory. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The folder of that name under the app's files directory, created when missing. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
