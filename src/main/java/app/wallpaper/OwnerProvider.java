/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so any producer, such as
 * a FragmentProvider, can serve as the owner source.
 */
package app.wallpaper;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 block;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.block.invoke();
    }
}
