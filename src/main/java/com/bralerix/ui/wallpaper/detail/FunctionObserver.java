/*
 * A LiveData Observer that passes each emitted value straight to a wrapped Function1. Equality and
 * hashing follow the wrapped function, so two wrappers around the same function compare equal.
 */
package com.bralerix.ui.wallpaper.detail;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver
        implements
            Observer,
            FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Any object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this function; any other object is never equal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }
}
