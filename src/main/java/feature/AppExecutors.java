package feature;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor, and the remote config read with a default for a missing value.
 */
public final class AppExecutors {
    public static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();
    public static final ExecutorService executor = IO_EXECUTOR;

    public static final class RemoteConfig {
        public static final RemoteConfig instance = new RemoteConfig();

        public final remoteconfig.RemoteConfig get() {
            return remoteconfig.RemoteConfig.instance;
        }

        /** An empty (missing) value gives the default. */
        public final String getString(String key, String defaultValue) {
            String value = remoteconfig.RemoteConfig.getString(key);
            return value.isEmpty() ? defaultValue : value;
        }

        /** An empty or non-numeric value gives the default. */
        public final int getInt(String key, int defaultValue) {
            try {
                return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }
}
