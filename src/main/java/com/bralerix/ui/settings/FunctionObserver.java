/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: each onChanged value goes to the
 * function, and its return value is dropped. equals and hashCode depend only on the wrapped
 * function, so any Observer that is also a FunctionAdapter with an equal delegate compares equal.
 */
package com.bralerix.ui.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = false;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            isEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return isEqual;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}
