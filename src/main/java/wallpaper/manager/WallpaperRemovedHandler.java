/*
 * Handles a delete request for one wallpaper. It removes every item with that key from the view
 * model's current list, publishes the trimmed list and whether it is now empty, then launches a
 * background coroutine that deletes the wallpaper. It reaches the view model through the adapter's
 * enclosing fragment, so the adapter must be a ManagerAdapter.
 */
package wallpaper.manager;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import app.util.CoroutineLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import scope.BackgroundScope;

import wallpaper.DeleteWallpaperCoroutineKt;
import wallpaper.WallpapersLocalDataSource;

public final class WallpaperRemovedHandler extends Lambda implements Function1 {
    public final WallpaperManagerAdapter adapter;

    @Override
    public final Object invoke(Object obj) {
        final Wallpaper wallpaper = (Wallpaper) obj;
        WallpaperManagerFragment.ManagerAdapter managerAdapter = (WallpaperManagerFragment.ManagerAdapter) this.adapter;
        WallpaperManagerFragment fragment = managerAdapter.fragment;
        int i = WallpaperManagerFragment.DEFAULT_INDEX;
        WallpaperManagerViewModel viewModel = fragment.getViewModel();
        List<WallpaperManagerItem> value = viewModel.wallpapers.getValue();
        // When no list has been loaded, nothing is removed and no delete is started.
        if (value != null) {
            // Works on a mutable copy, so the list object published earlier stays unchanged for
            // anyone still holding it.
            List<WallpaperManagerItem> list = CollectionsKt.toMutableList(value);
            CollectionsKt.removeAll(list, new WallpaperKeyMatcher(wallpaper));
            // Both setValue calls need the main thread, which click handling provides. Removing
            // the only item publishes an empty list and sets isEmpty to true.
            viewModel.wallpapers.setValue(list);
            viewModel.isEmpty.setValue(list.isEmpty());
            WallpapersLocalDataSource store = WallpapersLocalDataSource.INSTANCE;
            // Runs on BackgroundScope, not on the fragment's or the view model's scope.
            CoroutineLauncher.launch(BackgroundScope.INSTANCE, null, (scope, cont) -> DeleteWallpaperCoroutineKt.deleteWallpaperCoroutine(wallpaper, (Continuation) cont), 3);
        }
        return Unit.INSTANCE;
    }

    public WallpaperRemovedHandler(WallpaperManagerAdapter wallpaperManagerAdapter) {
        super(1);
        this.adapter = wallpaperManagerAdapter;
    }
}
