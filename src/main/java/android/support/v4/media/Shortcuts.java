package android.support.v4.media;

import event.EventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared helpers: a StringBuilder started with a text, and posting an EventMsg of one type.
 */
public final class Shortcuts {
    public static StringBuilder builderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static void postEvent(int type, Object obj, EventBus bus) {
        bus.post(new EventMsg(type, obj));
    }
}
