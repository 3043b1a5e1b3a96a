/*
 * Adapts a one-argument function into a LiveData Observer by passing each changed value straight
 * to that function.
 */
package app.garvorix;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so two
     * wrappers around the same function count as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && (other instanceof FunctionAdapter)
                ? Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same wrapped function that equals compares, so equal wrappers get equal hash
        // codes.
        return function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
