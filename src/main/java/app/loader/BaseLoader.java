package app.loader;

import render.LoadListener;

/** A loader that reports its result, or its failure, to one listener. */
public abstract class BaseLoader {
    public LoadListener listener;
}
