/*
 * Holds one video Uri, fixed at construction and returned unchanged by getVideoUri.
 */
package video;

import android.net.Uri;

/** A theme's background video. */
public final class ThemeVideo {
    private final Uri videoUri;

    public ThemeVideo(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public Uri getVideoUri() {
        return videoUri;
    }
}
