/*
 * Builds a Gson with default settings when invoked. WallpaperSettings passes the shared INSTANCE
 * to AppHelpers.lazy as the factory for its Gson.
 */
package com.tallatro.gwp;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonInitializer extends Lambda implements Function0 {
    public static final GsonInitializer INSTANCE = new GsonInitializer();

    public GsonInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GsonBuilder().create();
    }
}
