/*
 * A single shared one-argument function that takes a Boolean, ignores it and returns Unit.
 * TryoutKeyboardActivity observes extraLiveData with it, so those values have no effect.
 */
package com.bralerix.ui.tryout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Boolean enable = (Boolean)value;
        Unit unit = Unit.INSTANCE;
        return unit ;
    }

    static {
        INSTANCE = new NoOpBooleanHandler();
    }

    public NoOpBooleanHandler() {
        super(1);
    }
}
