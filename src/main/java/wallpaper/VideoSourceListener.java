package wallpaper;

import android.net.Uri;

/** A running video wallpaper engine, told when a new video was chosen. */
public interface VideoSourceListener {
    void onUriSet(Uri uri);
}
