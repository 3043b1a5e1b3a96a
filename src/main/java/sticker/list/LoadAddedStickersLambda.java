/*
 * A two-argument suspend lambda, taking a scope and a continuation, whose body returns the list of
 * added stickers from the shared StickerManager, using the application context. create and invoke
 * each build a fresh instance, and invokeSuspend runs that body.
 */
package sticker.list;

import app.context.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.manager.StickerManager;

@DebugMetadata(c = "com.bralerix.ui.list.StickerListViewModel$updateAddedStatus$addedStickers$1", f = "StickerListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAddedStickersLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadAddedStickersLambda(Continuation<? super LoadAddedStickersLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAddedStickersLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument plays no part in the result; a new instance is run with Unit as its
        // resume value.
        return new LoadAddedStickersLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the value this was resumed with is a failure, before any stickers
        // are read.
        ResultKt.throwOnFailure(obj);
        return StickerManager.getInstance().getAddedStickers(AppContextHolder.getInstance().getContext());
    }
}
