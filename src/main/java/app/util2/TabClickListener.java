/*
 * Wraps a click listener so a click first selects the given tab and then forwards the same view to
 * the wrapped listener.
 */
package app.util2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabClickListener implements View.OnClickListener {

    public final TabLayout.Tab tab;
    public final View.OnClickListener listener;

    public TabClickListener(TabLayout.Tab tab, View.OnClickListener listener) {
        this.tab = tab;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Selecting before forwarding lets the wrapped listener see this tab as the selected one.
        tab.select();
        listener.onClick(v);
    }
}
