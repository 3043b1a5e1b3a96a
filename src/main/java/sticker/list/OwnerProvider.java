package sticker.list;

import androidx.lifecycle.ViewModelStoreOwner;

import sn.a_2;

import tn.k_2;

public final class OwnerProvider extends k_2 implements a_2 {
    public final a_2 $ownerProducer;

    public OwnerProvider(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer's result must be a ViewModelStoreOwner. Anything else throws
        // ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
