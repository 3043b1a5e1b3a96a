/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so each onChanged value is passed
 * straight to the function; ThemeContentActivity wraps every view-model callback in one.
 */
package com.bralerix.ui.theme.detail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function, matching equals, which also compares only the function.
        return this.function.hashCode();
    }

    public FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p) {
        this.function.invoke(p);
    }
}
