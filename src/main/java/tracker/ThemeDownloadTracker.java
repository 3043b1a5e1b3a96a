package tracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The theme packages whose download the user started (after any unlock), so that a detail page
 * shows them as downloading, or as downloadable again, instead of locked.
 */
public final class ThemeDownloadTracker {
    private static final ThemeDownloadTracker INSTANCE = new ThemeDownloadTracker();

    private final Set<String> tracked = Collections.synchronizedSet(new HashSet<>());

    public static ThemeDownloadTracker getInstance() {
        return INSTANCE;
    }

    /** Marks the package as started. */
    public void track(String packageName) {
        if (packageName != null) {
            tracked.add(packageName);
        }
    }

    /** Starts a new session: marks of earlier screens are dropped. */
    public void track() {
        tracked.clear();
    }

    public boolean isTracked(String packageName) {
        return tracked.contains(packageName);
    }

    public boolean isDownloading(String packageName) {
        return isTracked(packageName);
    }
}
