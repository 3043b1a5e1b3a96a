/*
 * ThemeMenuHolder attaches one of these to each horizontal theme row. It calls
 * TaskLauncher.submitTask each time that row's scrolling settles, not during drags or flings.
 */
package app.theme.menu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.TaskLauncher;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        // 0 is the idle scroll state
        if (state == 0) {
            TaskLauncher.submitTask();
        }

    }
}
