package common2;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public final class Event<T> {

    public final T content;
    /**
     * EventObserver sets this flag once the content has been delivered, so each event is handled
     * once.
     */
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }
}
