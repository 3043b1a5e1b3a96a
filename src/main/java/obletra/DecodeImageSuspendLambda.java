/*
 * Loads an image URL into a Bitmap through Glide inside a coroutine, blocking the running thread
 * on the request's future until the bitmap arrives or the load fails. While the request is
 * pending, its FutureTarget sits in the loader's shared futures collection, and it is removed
 * whether get returns or throws. invoke builds a fresh instance through create and runs it with
 * Unit.
 */
package obletra;

import com.bumptech.glide.Glide;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.bumptech.glide.request.FutureTarget;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tallatro.jbox2d.data.BoxElementsLoader$decodeImage$2", f = "BoxElementsLoader.kt", l = {}, m = "invokeSuspend")
public final class DecodeImageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BoxElementsLoader loader;
    public final String url;


    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Throws any failure passed in on resume before a request is started.
            kotlin.ResultKt.throwOnFailure(obj);
            // skipMemoryCache(true) bypasses Glide's in-memory cache for this load. submit returns
            // a future at once, without waiting.
            com.bumptech.glide.request.FutureTarget requester = ((com.bumptech.glide.RequestBuilder) Glide.with(this.loader.getContext())
                    .asBitmap()
                    .load(this.url)
                    .skipMemoryCache(true))
                    .submit();
            // Adding the future here and removing it in the finally below keeps the collection
            // limited to requests that are still in flight.
            this.loader.futures.add(requester);
            try {
                // get blocks until Glide delivers the bitmap or throws, for example on
                // cancellation or a load failure.
                return ((FutureTarget) requester).get();
            } finally {
                this.loader.futures.remove(requester);
            }
        } catch (Throwable exception) {
            // Every failure, checked or not, leaves unchanged through rethrow, so callers see the
            // original exception type.
            throw rethrow(exception);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DecodeImageSuspendLambda(loader, url, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance for the given continuation, so no state is carried
        // over between calls.
        return ((DecodeImageSuspendLambda) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DecodeImageSuspendLambda(BoxElementsLoader loader, String url, kotlin.coroutines.Continuation<? super DecodeImageSuspendLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loader = loader;
        this.url = url;
    }

    // Rethrows checked exceptions from the future without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
