package util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import thread.NamedThreadFactory;

/** The app's shared worker threads. */
public final class ThreadPools {
    /** Background work such as unpacking downloads: two daemon threads, idle ones end. */
    public static final ThreadPoolExecutor DEFAULT;

    static {
        NamedThreadFactory.Builder builder = new NamedThreadFactory.Builder();
        builder.name = "worker";
        builder.daemon = Boolean.TRUE;
        DEFAULT = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(builder));
        DEFAULT.allowCoreThreadTimeOut(true);
    }

    private ThreadPools() {
    }
}
