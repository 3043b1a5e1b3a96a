package app.garvorix;

import androidx.lifecycle.Observer;

import sn.l_2;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function count as the same observer.
 */
public final class ObserverFunctionWrapper implements Observer, tn.f_2 {
    public final l_2 function;

    public ObserverFunctionWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final in.a_2<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof tn.f_2
                ? ul.a_2.a(function, ((tn.f_2) other).getFunctionDelegate())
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
