package app.wallpaper;

import androidx.lifecycle.ViewModelStoreOwner;

import sn.a_2;

import tn.k_2;

/**
 * Calls the wrapped supplier and casts the result to ViewModelStoreOwner. Any other result fails
 * here.
 */
public final class OwnerProvider extends k_2 implements a_2 {
    public final a_2 block;

    public OwnerProvider(a_2 function0) {
        super(0);
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.block.invoke();
    }
}
