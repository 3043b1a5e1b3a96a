/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each change is passed to the
 * function. Equality and hash code follow the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package app.wallpaper;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can be equal, and then only
        // when their function delegates are equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.function,
                ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
