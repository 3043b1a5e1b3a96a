/*
 * Adapts a one-argument function into a LiveData observer, passing each changed value straight to
 * the function.
 */
package com.bralerix.tortaren.crop;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        function = function1;
    }

    @Override public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    @Override public final void onChanged(T t) {
        function.invoke(t);
    }

    /**
     * Two observers are equal when the other is also an Observer backed by a FunctionAdapter
     * wrapping an equal function, so separate wrappers around the same function match; hashCode
     * uses the function so that equal wrappers hash alike.
     */
    @Override public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override public final int hashCode() {
        return function.hashCode();
    }
}
