package app.wallpaper;

import androidx.lifecycle.Observer;

import sn.l_2;

import tn.f_2;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function count as the same observer.
 */
public final class FunctionObserver implements Observer, f_2 {

    public final l_2 function;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof f_2)) {
            return false;
        }
        return ul.a_2.a(this.function,
                ((f_2) obj).getFunctionDelegate());
    }

    @Override
    public final in.a_2<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
