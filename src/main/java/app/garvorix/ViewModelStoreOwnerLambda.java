/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; it is the initializer of
 * ThemeHomeFragment's owner lazy, which caches the result.
 */
package app.garvorix;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 producer;

    public ViewModelStoreOwnerLambda(kotlin.jvm.functions.Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
