package app.imageloader;

import android.graphics.Bitmap;

import com.kk.parallax3d.model.BitmapElement;

import do_.a0_2;

import in.m_2;

import java.util.List;

import ln.d_2;

import sn.l_2;

public abstract class ImageLoader {
    public final l_2<List<BitmapElement>, m_2> onLoaded;
    public final sn.a_2<m_2> onError;
    public final LoaderExceptionHandler errorHandler;

    /**
     * The cast only narrows the wildcard: a callback that accepts any supertype of the list type
     * also accepts the list itself, so storing it with the exact type is sound.
     */
    public ImageLoader(l_2<? super List<BitmapElement>, m_2> onLoaded, sn.a_2<m_2> onError) {
        this.onLoaded = (l_2<List<BitmapElement>, m_2>) (l_2) onLoaded;
        this.onError = onError;
        this.errorHandler = new LoaderExceptionHandler();
    }

    /**
     * Implementations deliver the bitmap through the continuation instead of returning it
     * directly.
     */
    public abstract Object loadBitmap(String path, d_2<? super Bitmap> continuation);

    // Runs the error callback when loading fails with an exception
    private final class LoaderExceptionHandler extends ln.a_2 implements a0_2 {
        public LoaderExceptionHandler() {
            super(a0_2.a_2.c);
        }

        @Override
        public final void handleException(Throwable e) {
            // The error callback is optional; when it is null, the exception is dropped without
            // notice.
            sn.a_2<m_2> onError = ImageLoader.this.onError;
            if (onError != null) {
                onError.invoke();
            }
        }
    }
}
