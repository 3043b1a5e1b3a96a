package app.garvorix;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Casts the producer's result to ViewModelStoreOwner, throwing ClassCastException if it is not
 * one.
 */
public final class ViewModelStoreOwnerLambda extends tn.k_2 implements sn.a_2 {

    public final sn.a_2 producer;

    public ViewModelStoreOwnerLambda(sn.a_2 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
