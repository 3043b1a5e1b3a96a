/*
 * Glide calls transform with a pooled bitmap and reuses results through equals, hashCode and
 * updateDiskCacheKey, which all depend only on the radius, so two instances with the same radius
 * share cached output.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds an image's corners by a radius in pixels (through Glide's TransformationUtils). */
public class RoundCornerTransformation extends BitmapTransformation {
    public final int radius;

    public RoundCornerTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used here: the bitmap keeps its own size and only its
        // corners are rounded.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundCornerTransformation && ((RoundCornerTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * RoundCornerTransformation.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class name followed by the radius, so radius 8 gives the name plus "8",
        // hashed as UTF-8 bytes.
        messageDigest.update((RoundCornerTransformation.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
