/*
 * Watches the list's scroll and, near its end, calls the fragment's loadThemes. It remembers the
 * page number it asked for, so repeated scroll events for the same page don't trigger another
 * call.
 */
package app.foryou;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks the for-you page for its next page once the last tiles scroll into view; one request a page. */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    public final ForyouThemeFragment fragment;
    private int requestedPage;

    public ThemeScrollListener(ForyouThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
        if (layoutManager == null || count == 0 || fragment.page <= 1 || requestedPage == fragment.page) {
            return;
        }
        // Fires within the last two rows: with 20 items, a last visible position of 18 or 19
        // triggers it.
        if (layoutManager.findLastVisibleItemPosition() >= count - 2) {
            requestedPage = fragment.page;
            fragment.loadThemes();
        }
    }
}
