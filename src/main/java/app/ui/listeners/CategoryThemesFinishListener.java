/*
 * Click handler that closes its CategoryThemesActivity by calling finish() on every click,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.ui.CategoryThemesActivity;

public final class CategoryThemesFinishListener implements View.OnClickListener {

    public CategoryThemesFinishListener(CategoryThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public final CategoryThemesActivity activity;
}
