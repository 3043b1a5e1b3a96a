package sticker.list;

import androidx.lifecycle.Observer;

import sn.l_2;

import tn.f_2;

/**
 * Wraps a function as a LiveData observer. Two wrappers count as equal when a_2.a matches their
 * function delegates, and each hashes by its function.
 */
public final class LambdaObserver implements Observer, f_2 {
    public final l_2 function;

    public LambdaObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return ul.a_2.a(getFunctionDelegate(), ((f_2) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final in.a_2<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted value goes straight to the function, unchanged.
        this.function.invoke(obj);
    }
}
