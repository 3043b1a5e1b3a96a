/*
 * Click handler that closes its CategoryListActivity with finish() on any click.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.ui.CategoryListActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    public FinishOnClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public final CategoryListActivity activity;
}
