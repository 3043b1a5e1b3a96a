package nativead;

import android.widget.ImageView;
import android.view.ViewGroup;

/**
 * Layout factory of one native placement: makes the holder its ad is bound into, and gives the
 * load options.
 */
public interface NativeAdOptionsConfig {
    NativeAdHolder createHolder(ViewGroup parent);

    ImageView.ScaleType getScaleType();

    void detach();

    void release();

    void attach();

    void prepare();

    void bind();

    default boolean getStartMuted() {
        return false;
    }

    default boolean getReturnUrlsForImageAssets() {
        return false;
    }

    default int getMediaAspectRatio() {
        return 0;
    }

    default boolean getRequestMultipleImages() {
        return false;
    }

    default int getAdChoicesPlacement() {
        return 1;
    }
}
