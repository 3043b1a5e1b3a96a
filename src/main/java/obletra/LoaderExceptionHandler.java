/*
 * Handles uncaught coroutine failures for a BoxElementsLoader by calling its onEmpty callback, if
 * one is set. The exception and context are not used, so a failure ends the same way as an empty
 * result.
 */
package obletra;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.Unit;

public final class LoaderExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final BoxElementsLoader loader;


    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        kotlin.jvm.functions.Function0<Unit> emptyCallback = this.loader.getOnEmpty();
        if (emptyCallback != null) {
            emptyCallback.invoke();
        }
    }

    public LoaderExceptionHandler(BoxElementsLoader loader) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.loader = loader;
    }
}
