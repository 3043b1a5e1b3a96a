/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, and onChanged forwards each value
 * to that function. Equality and hash follow the wrapped function, and another object is equal
 * only if it is both an Observer and a FunctionAdapter wrapping an equal function, so LiveData
 * treats two wrappers around one function as the same observer.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter
implements Observer,
        FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object object) {
        boolean object2 = object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate()) : false;
        return object2;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }
}
