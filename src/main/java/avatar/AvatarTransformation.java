/*
 * A Glide transformation that crops an avatar bitmap to a circle at the requested output size. All
 * instances compare equal and share one hash code and one disk cache key, so Glide treats them as
 * a single transformation for memory and disk caching.
 */
package avatar;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops an avatar to a circle. */
public final class AvatarTransformation extends BitmapTransformation {
    /**
     * The UTF-8 bytes of the class name form a fixed disk cache key, so circle crops cached by one
     * instance are reused by any other.
     */
    private static final byte[] ID = "avatar.AvatarTransformation".getBytes(StandardCharsets.UTF_8);

    public AvatarTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AvatarTransformation;
    }

    @Override
    public int hashCode() {
        return AvatarTransformation.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
