package util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes bitmaps to files. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Compresses the bitmap into the file, replacing it, and returns the file. */
    public static File saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        }
        return file;
    }
}
