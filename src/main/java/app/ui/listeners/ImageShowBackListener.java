/*
 * Click handler that forwards a click to the image viewer's onBackPressed, so the view acts like
 * the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.ui.ImageShowActivity;

public final class ImageShowBackListener implements View.OnClickListener {

    public final ImageShowActivity activity;

    public ImageShowBackListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
