/*
 * When run, posts the given suggestion text to the default EventBus as an EventMsg of type 17.
 * SuggestionTouchListener queues one of these when a touch is released.
 */
package app.toolbar;

import org.greenrobot.eventbus.EventBus;

import event.EventMsg;

public final class SuggestionEventRunnable implements Runnable {
    public final String text;

    public SuggestionEventRunnable(final String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        EventBus.getDefault().post(new EventMsg(17, this.text));
    }
}
