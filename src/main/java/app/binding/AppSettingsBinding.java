/*
 * Holds the three views of the app settings layout, a LinearLayout root, a RecyclerView and a
 * Toolbar, each passed in once and kept in a final field so the screen reaches them without
 * repeated lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_app_settings. getRoot returns the LinearLayout.
 */
public final class AppSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList1;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Stores the views exactly as given, with no lookup or null check of its own.
     */
    public AppSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerList1,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerList1 = recyclerList1;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
