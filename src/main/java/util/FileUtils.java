package util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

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

    /** The locale of a tag such as "en", "en_US" or "sr_RS_Latn" (language, country, variant). */
    public static Locale toLocale(String tag) {
        String[] parts = tag.split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
