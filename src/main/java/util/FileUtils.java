package util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/** Folders under the app's files directory. */
public final class FileUtils {
    /** A base folder path that callers may set; none is set by default. */
    public static String baseDir;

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

    /** Makes the folder (and its parents) when it is missing; null is left alone. */
    public static void ensureDirectory(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The file's text as UTF-8, or null when it can't be read. */
    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The locale of a tag such as "en", "en_US" or "sr_RS_Latn" (language, country, variant). */
    public static Locale toLocale(String tag) {
        String[] parts = tag.split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
