/*
 * Runnable that sets the viewer's tip indicator directly to the activity's current position,
 * without the one-step animation used on swipes.
 */
package app.ui.listeners;

import com.bralerix.ui.ImageShowActivity;

public final class ImageShowPageRunnable implements Runnable {

    public final ImageShowActivity activity;

    public ImageShowPageRunnable(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tipIndicator.setSelection(activity.currentPosition);
    }
}
