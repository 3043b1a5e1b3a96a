/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding each onChanged value
 * straight to that function.
 */
package app.garvorix;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverFunctionWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final Function1 function;

    public ObserverFunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function are
     * treated as the same observer wherever observers are compared by equals.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter
                ? kotlin.jvm.internal.Intrinsics.areEqual(function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
