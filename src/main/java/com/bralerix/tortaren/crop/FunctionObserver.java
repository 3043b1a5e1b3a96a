package com.bralerix.tortaren.crop;

import androidx.lifecycle.Observer;

import sn.l_2;

import tn.f_2;

import ul.a_2;

/**
 * LiveData observer that passes each new value to the wrapped function.
 */
public final class FunctionObserver<T> implements Observer<T>, f_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function1) {
        function = function1;
    }

    @Override public final in.a_2<?> getFunctionDelegate() {
        return function;
    }

    @Override public final void onChanged(T t) {
        function.invoke(t);
    }

    /**
     * Equality compares only the wrapped functions, and hashCode uses only the function, so the
     * two stay consistent.
     */
    @Override public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof f_2)) {
            return false;
        }
        return a_2.a(function, ((f_2) other).getFunctionDelegate());
    }

    @Override public final int hashCode() {
        return function.hashCode();
    }
}
