/*
 * Invokes ownerSupplier on every call and returns its result as a ViewModelStoreOwner; a result
 * that is not an owner makes the cast throw ClassCastException.
 */
package app.garvorix;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerSupplierAlt extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    public StoreOwnerSupplierAlt(Function0 function0) {
        super(0);
        this.ownerSupplier = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }
}
