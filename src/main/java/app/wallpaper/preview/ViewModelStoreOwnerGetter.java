/*
 * Wraps another no-argument function and returns its result cast to ViewModelStoreOwner, so a
 * wrong type fails here with ClassCastException.
 */
package app.wallpaper.preview;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 getter;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.getter.invoke();
    }

    public ViewModelStoreOwnerGetter(Function0 getter) {
        super(0);
        this.getter = getter;
    }
}
