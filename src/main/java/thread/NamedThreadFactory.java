package thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named "name-N", daemon or not as the builder says. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final boolean daemon;
    private final AtomicInteger count = new AtomicInteger();

    /** The settings, read once when the factory is made. */
    public static final class Builder {
        public String name;
        public Boolean daemon;
    }

    public NamedThreadFactory(Builder builder) {
        name = builder.name != null ? builder.name : "pool";
        daemon = Boolean.TRUE.equals(builder.daemon);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        return thread;
    }
}
