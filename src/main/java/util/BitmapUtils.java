package util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Reads bitmaps from resources and writes them to files. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The decoded drawable resource, or null when it is no bitmap. */
    public static Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }

    /** Compresses the bitmap into the file, replacing it, and returns the file. */
    public static File saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        }
        return file;
    }
}
