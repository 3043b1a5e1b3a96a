package obletra;

import do_.a0_2;

import kotlin.Unit;

public final class LoaderExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements a0_2 {

    public final BoxElementsLoader loader;


    @Override
    public final void handleException(Throwable exception) {
        // Any uncaught failure counts as an empty result; with no onEmpty callback, nothing else
        // happens here.
        kotlin.jvm.functions.Function0<Unit> emptyCallback = this.loader.onEmpty;
        if (emptyCallback != null) {
            emptyCallback.invoke();
        }
    }

    public LoaderExceptionHandler(BoxElementsLoader loader) {
        super(a0_2.a_2.c);
        this.loader = loader;
    }
}
