/*
 * Lifecycle hook for the category themes screen's empty or error layout. Once the container view
 * exists, it stores the title and button views in the activity and makes the button retry the
 * load.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.widget.EmptyLayout;

public final class EmptyViewCallback implements EmptyLayout.LifeCycle {

    public EmptyViewCallback(CategoryThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEmptyShown() {
    }

    @Override
    public final void onEmptyHidden() {
    }

    @Override
    public final void onContainerReady(View view) {
        // The container must hold views with ids empty_title and empty_btn; if the button is
        // missing, setOnClickListener throws NullPointerException.
        this.activity.emptyTitle = (TextView) view.findViewById(R.id.empty_title);
        this.activity.emptyButton = (TextView) view.findViewById(R.id.empty_btn);
        this.activity.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The state layout switches to loading before loadThemes is called, so the spinner
                // is visible while the same category is requested again.
                EmptyViewCallback.this.activity.stateLayout.setContentVisible(false);
                EmptyViewCallback.this.activity.stateLayout.setErrorVisible(false);
                EmptyViewCallback.this.activity.stateLayout.setLoadingVisible(true);
                CategoryThemesActivity themesActivity = EmptyViewCallback.this.activity;
                themesActivity.loadThemes(themesActivity.category);
            }
        });
    }

    public final CategoryThemesActivity activity;
}
