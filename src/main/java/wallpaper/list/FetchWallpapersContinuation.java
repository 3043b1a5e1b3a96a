/*
 * Holds the resume state for a suspended page fetch. Each resume stores the incoming result, flags
 * label and re-enters WallpaperListViewModel.fetchPage with this same object.
 */
package wallpaper.list;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bralerix.ui.main.wallpaper2.WallpaperListViewModel", f = "WallpaperListViewModel.kt", l = {89}, m = "fetchWallpapers")
public final class FetchWallpapersContinuation extends nn.c {
    public int label;
    public Object result;
    public final WallpaperListViewModel viewModel;

    public FetchWallpapersContinuation(WallpaperListViewModel wallpaperListViewModel, kotlin.coroutines.Continuation<? super FetchWallpapersContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = wallpaperListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so fetchPage can tell it apart from a
        // fresh call and continue from the saved label.
        this.label |= Integer.MIN_VALUE;
        return WallpaperListViewModel.fetchPage(this.viewModel, this);
    }
}
