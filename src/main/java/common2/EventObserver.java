package common2;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * The handler is *only* called if the [Event]'s contents has not been handled.
 */
public final class EventObserver<T> implements Observer<Event<T>> {

    public final Function1<T, Unit> handler;

    public EventObserver(Function1<? super T, Unit> handler) {
        this.handler = (Function1<T, Unit>) handler;
    }

    @Override
    public void onChanged(Event<T> value) {
        final T event;
        // The event is marked handled before the handler runs, so later deliveries skip it. Null
        // content is marked handled but never passed to the handler.
        if (value.handled) {
            event = null;
        } else {
            value.handled = true;
            event = value.content;
        }
        if (event != null) {
            handler.invoke(event);
        }
    }
}
