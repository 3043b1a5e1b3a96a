/*
 * Adapts a Kotlin Function1 into a LiveData Observer, and onChanged passes each emitted value
 * straight to the wrapped function. Equality and hash code come from the wrapped function alone.
 * Two adapters around the same function therefore compare equal, and so does any other object that
 * is both an Observer and a FunctionAdapter exposing it.
 */
package com.bralerix.ui.themes.detail.style2;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object obj) {
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
