package android.support.v4.media;

import event.EventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared helpers: a StringBuilder started with a text, and posting an EventMsg of one type.
 */
public final class c {
    public static StringBuilder d(String text) {
        return new StringBuilder().append(text);
    }

    public static void e(int type, Object obj, EventBus bus) {
        bus.post(new EventMsg(type, obj));
    }
}
