/*
 * Zero-argument function that calls the wrapped provider and casts its result to
 * ViewModelStoreOwner, so a result of any other type fails here with ClassCastException.
 */
package wallpaper.manager;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
