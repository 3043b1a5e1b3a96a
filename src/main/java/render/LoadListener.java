package render;

import android.graphics.drawable.Drawable;

import com.tallatro.jbox2d.DrawableElement;

import java.util.List;

/** Told when a gravity wallpaper's background and element images are loaded, or failed. */
public interface LoadListener {
    void onLoaded(Drawable background, List<DrawableElement> elements);

    void onError(Throwable throwable);
}
