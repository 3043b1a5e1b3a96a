/*
 * Holds a drawable's image asset map, base directory and optional delegate, and takes the
 * application context from the callback when it is a View. The base directory is normalised to end
 * in a slash, so "images" becomes "images/"; a null or empty one is left as is. updateBitmap
 * writes into the map under a lock.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.b_2;
import com.airbnb.lottie.f0_2;

import java.util.Map;

public final class ImageAssetManager {

    @Nullable
    public b_2 delegate;
    public final Map<String, f0_2> imageAssets;
    public final String imageBaseDir;
    /**
     * Static, so bitmap updates from every instance serialize on one monitor.
     */
    public final static Object LOCK = new Object();
    @Nullable
    public final Context context;

    public ImageAssetManager(Drawable.Callback callback, String imageBaseDir, b_2 delegate, Map<String, f0_2> imageAssets) {
        // If the passed in drawable has a different callback, it won't be able to access
        // the context.
        if (!TextUtils.isEmpty(imageBaseDir) && imageBaseDir.charAt(imageBaseDir.length() - 1) != '/') {
            imageBaseDir += '/';
        }
        this.imageBaseDir = imageBaseDir;
        this.imageAssets = imageAssets;
        this.delegate = delegate;

        final Context context;
        if (!(callback instanceof View)) {
            context = null;
        } else {
            context = ((View) callback).getContext().getApplicationContext();
        }
        this.context = context;
    }

    /**
     * The id must already be a key in imageAssets. The bitmap is assigned to that entry's d field
     * and returned unchanged.
     */
    public final Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (LOCK) {
            imageAssets.get(id).d = bitmap;
            return bitmap;
        }
    }
}
