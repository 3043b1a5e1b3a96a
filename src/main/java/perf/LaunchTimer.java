package perf;

/**
 * Start-up timings of the keyboard; menuOpenTime is the elapsed-realtime of the first menu open
 * (0 until then).
 */
public final class LaunchTimer {
    public static final LaunchTimer instance = new LaunchTimer();
    public long menuOpenTime;
}
