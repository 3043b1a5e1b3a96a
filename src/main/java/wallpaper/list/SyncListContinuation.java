/*
 * A coroutine block that, when invoked, calls WallpaperListViewModel.syncState with the list given
 * at construction and returns Unit. It never suspends, ignores its scope and continuation, and
 * does not keep the completion passed to its constructor.
 */
package wallpaper.list;

import com.bralerix.data.model.WallpaperItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launch block that merges the saved wallpapers' state into the listed ones (syncState). */
public final class SyncListContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final WallpaperListViewModel viewModel;
    private final List<WallpaperItem> items;

    public SyncListContinuation(WallpaperListViewModel viewModel, List<WallpaperItem> items, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.syncState(items);
        return Unit.INSTANCE;
    }
}
