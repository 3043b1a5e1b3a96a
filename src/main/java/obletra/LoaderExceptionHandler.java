package obletra;

import do_.a0_2;

import in.m_2;

public final class LoaderExceptionHandler extends ln.a_2 implements a0_2 {

    public final BoxElementsLoader loader;


    @Override
    public final void handleException(Throwable exception) {
        // Any uncaught failure counts as an empty result; with no onEmpty callback, nothing else
        // happens here.
        sn.a_2<m_2> emptyCallback = this.loader.onEmpty;
        if (emptyCallback != null) {
            emptyCallback.invoke();
        }
    }

    public LoaderExceptionHandler(BoxElementsLoader loader) {
        super(a0_2.a_2.c);
        this.loader = loader;
    }
}
