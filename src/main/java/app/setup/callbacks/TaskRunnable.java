/*
 * Runnable whose kind picks both the action and the type the target must have. Kind 0 shows step 1
 * of SetupKeyboardActivity, 9 reports an unsupported ad format to an ad slot's listener, 10 starts
 * loading more wallpaper detail items, and any other kind advances a splash fragment's progress
 * bar by one. A target of the wrong type for its kind throws ClassCastException.
 */
package app.setup.callbacks;


import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.kk.valtara.config.AdFormat;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import TalbeDex.PostingAdSlot;

import app.binding.ProgressCardBinding;
import app.detail.LoadMoreTask;
import app.detail.WallpaperDetailViewModel;
import app.util.CoroutineLauncher;

import kotlin.collections.CollectionsKt;

import splash.SplashFragment;

public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((SetupKeyboardActivity) this.target).showStep(1);
                return;
            case 9:
                PostingAdSlot postingAdSlot = (PostingAdSlot) this.target;
                // The message reads "Unsupported format by <placement>: <format> (<name>)", where
                // name comes from AdFormat for that format code.
                postingAdSlot.adUnitListener.onError(postingAdSlot.oid, postingAdSlot.adUnit, "Unsupported format by " + postingAdSlot.placement + ": " + postingAdSlot.adUnit.getFormat() + " (" + AdFormat.Companion.nameOf(postingAdSlot.adUnit.getFormat()) + ')');
                return;
            case 10: {
                WallpaperDetailViewModel viewModel = ((WallpaperDetailActivity) this.target).getViewModel();
                // Loads only when the model is idle and more items exist. Setting isLoadingMore
                // before launching makes a repeated run skip while the flag stays set.
                if (!viewModel.isRefreshing && !viewModel.isLoadingMore && viewModel.hasMore) {
                    viewModel.isLoadingMore = true;
                    Collection value = (List<Item>) viewModel.items.getValue();
                    // Show a loading footer below the items already listed.
                    if (value != null && !value.isEmpty()) {
                        // An empty or null list gets no footer, but the load still launches.
                        viewModel.items.setValue(CollectionsKt.plus(value, LoadingItem.INSTANCE));
                    }
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, cont) -> new LoadMoreTask(viewModel).run((kotlin.coroutines.Continuation) cont), 3);
                }
                return;
            }
            default: {
                SplashFragment fragment = (SplashFragment) this.target;
                int progress = fragment.progress;
                // Example: progress 99 becomes 100, the bar shows 100, and scheduleProgressStep is
                // called once more; a run at 100 changes nothing.
                if (progress < 100) {
                    fragment.progress = progress + 1;
                    ViewBinding binding = fragment.binding;
                    Objects.requireNonNull(binding);
                    ((ProgressCardBinding) binding).progressBar.setProgress(fragment.progress);
                    fragment.scheduleProgressStep();
                }
                return;
            }
        }
    }
}
