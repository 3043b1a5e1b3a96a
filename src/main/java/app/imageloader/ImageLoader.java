/*
 * Base class for asynchronous bitmap loading that holds the success and failure callbacks.
 * Subclasses implement loadBitmap as a Kotlin suspend function, as its Continuation parameter
 * shows. errorHandler is a coroutine exception handler that turns an uncaught exception in its
 * coroutine into a call to onError.
 */
package app.imageloader;

import android.graphics.Bitmap;

import com.kk.parallax3d.model.BitmapElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public abstract class ImageLoader {
    public final Function1<List<BitmapElement>, Unit> onLoaded;
    public final kotlin.jvm.functions.Function0<Unit> onError;
    public final LoaderExceptionHandler errorHandler;

    public ImageLoader(Function1<? super List<BitmapElement>, Unit> onLoaded, kotlin.jvm.functions.Function0<Unit> onError) {
        // The unchecked cast narrows the wildcard type so the field can be stored with a plain
        // List<BitmapElement> parameter.
        this.onLoaded = (Function1<List<BitmapElement>, Unit>) (Function1) onLoaded;
        this.onError = onError;
        this.errorHandler = new LoaderExceptionHandler();
    }

    public abstract Object loadBitmap(String path, Continuation<? super Bitmap> continuation);

    // Runs the error callback when loading fails with an exception
    public final class LoaderExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public LoaderExceptionHandler() {
            // Registering under CoroutineExceptionHandler.Key lets a coroutine context that
            // contains this element find it as its exception handler.
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable e) {
            // The exception itself is not passed on, and a null onError leaves the failure with no
            // callback.
            kotlin.jvm.functions.Function0<Unit> onError = ImageLoader.this.onError;
            if (onError != null) {
                onError.invoke();
            }
        }
    }
}
