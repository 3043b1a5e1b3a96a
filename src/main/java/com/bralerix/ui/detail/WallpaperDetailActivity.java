/*
 * Shows one wallpaper's preview row, an ad row and more wallpapers in a three-column grid, all
 * driven by WallpaperDetailViewModel. initData attaches the observers, then on first creation
 * builds the starting rows and launches LoadInitialTask. The adapter's loadingCallback chooses
 * between the unlock path and the set-as sheet. Unlocking runs through shared state:
 * loadingCallback sets the unlock ViewModel's downloading flag when no interstitial is ready, and
 * rewardListener shows the ad once it loads. The reward sets applying, which the observer in
 * initData turns into markUnlocked and a redrawn preview row.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperResContent;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.RecyclerLayoutBinding;
import app.boardmenu.ActionClickListener;
import app.detail.LoadInitialTask;
import app.detail.WallpaperDetailViewModel;
import app.detail.WallpaperPreviewViewModel;
import app.setup.callbacks.TaskRunnable;
import app.wallpaper2.WallpaperPreviewAdapter;
import app.wallpaper3.WallpaperRepository;
import ads.AdUnit2;
import ads.RewardAdListener;
import base.BindingActivity;
import kotlin.Unit;
import wallpaper.AdManagerHolder;
import xh.InterstitialAdUnit;

/**
 * List-style wallpaper detail: a preview of one wallpaper (plain, home and lock screen frames)
 * with its author and Apply/Unlock, an ad, and more wallpapers below, paged. Apply opens the
 * set-as sheet (WallpaperDetailFragment), which sets the wallpaper and reports back through
 * ImageCallback. Unlock opens the unlock sheet (WallpaperUnlockDialog) and the interstitial; only
 * its reward unlocks.
 */
public final class WallpaperDetailActivity extends BindingActivity<RecyclerLayoutBinding>
        implements WallpaperDetailFragment.ImageCallback {
    public static final Companion companion = new Companion();

    public static final class Companion {
        /** A null wallpaper shows the app's own (internal) wallpaper. */
        public void start(Context context, String pageName, Wallpaper wallpaper) {
            // A null wallpaper travels as a null extra, which initData replaces with the app's own
            // wallpaper; page_name is passed on to every detail opened from here.
            context.startActivity(new Intent(context, WallpaperDetailActivity.class)
                    .putExtra("page_name", pageName).putExtra("wallpaper", wallpaper));
        }
    }

    /**
     * Its items list is the one source for both the rows and the span lookup in initView.
     */
    public final WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter();
    private WallpaperDetailViewModel viewModel;
    private WallpaperPreviewViewModel unlockViewModel;

    /** The unlock gate: a pending interstitial is shown once loaded; its reward unlocks. */
    public final RewardAdListener rewardListener = new RewardAdListener() {
        @Override
        public void onRewardEarned(String oid) {
            super.onRewardEarned(oid);
            // Setting applying triggers the observer in initData, which records the unlock.
            getUnlockViewModel().applying.setValue(true);
        }

        @Override
        public void onAdStateChanged(String oid) {
            // The ad is shown only when loadingCallback asked for one (downloading true); the flag
            // is cleared first so a later state change does not show it again.
            if (Boolean.TRUE.equals(getUnlockViewModel().downloading.getValue())) {
                getUnlockViewModel().setDownloading(false);
                InterstitialAdUnit.INSTANCE.show(WallpaperDetailActivity.this);
            }
        }
    };

    /** Shared with the unlock sheet, which reads it from this activity's store. */
    public WallpaperPreviewViewModel getUnlockViewModel() {
        if (unlockViewModel == null) {
            unlockViewModel = new ViewModelProvider(this).get(WallpaperPreviewViewModel.class);
        }
        return unlockViewModel;
    }

    public WallpaperDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WallpaperDetailViewModel.class);
        }
        return viewModel;
    }

    @Override
    public RecyclerLayoutBinding createBinding() {
        // The layout's root must be a LinearLayout holding ivDetailBack and rvDetail, or the casts
        // and the binding fail.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_wallpaper_detail, null);
        return new RecyclerLayoutBinding(root, (ImageView) root.findViewById(R.id.ivDetailBack),
                (RecyclerView) root.findViewById(R.id.rvDetail));
    }

    @Override
    public void initView() {
        getBinding().imageView.setOnClickListener(new ActionClickListener(this, 1));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Wallpaper cells take one of the three columns and every other row spans all
                // three; e.g. items [preview, ad, w1, w2, w3, w4] lay out as two full rows, then
                // w1–w3, then w4 alone.
                return adapter.items.get(position) instanceof WallpaperItem ? 1 : 3;
            }
        });
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Near the end of the list the next page is asked for (one load at a time).
                if (layoutManager.findLastVisibleItemPosition() + 6 >= adapter.getItemCount()) {
                    // With 40 items and the last visible at 34, 34 + 6 reaches the count and the
                    // task is posted, so it runs after this scroll callback rather than inside it.
                    view.post(new TaskRunnable(WallpaperDetailActivity.this, 10));
                }
            }
        });
        // Tapping another wallpaper starts a new detail screen on top, carrying this screen's
        // page_name.
        adapter.onWallpaperClick = wallpaper -> {
            companion.start(this, getIntent().getStringExtra("page_name"), wallpaper);
            return Unit.INSTANCE;
        };
        adapter.loadingCallback = () -> {
            Wallpaper wallpaper = getViewModel().wallpaper;
            // A locked wallpaper always gets the unlock sheet; the interstitial shows now if it is
            // ready, otherwise it is loaded with downloading set so rewardListener shows it on
            // arrival.
            if (WallpaperKt.isLocked(wallpaper)) {
                WallpaperUnlockDialog.Companion.newInstance(wallpaper, false).show(getSupportFragmentManager(), "unlock");
                if (InterstitialAdUnit.INSTANCE.isAdLoaded()) {
                    InterstitialAdUnit.INSTANCE.show(this);
                } else {
                    getUnlockViewModel().setDownloading(true);
                    AdUnit2.load(InterstitialAdUnit.INSTANCE, this, null, 2, null);
                }
            } else {
                // The app's own wallpaper goes without an argument: the sheet sets the bundled image.
                Bundle arguments = new Bundle();
                arguments.putParcelable("wallpaper", wallpaper.isInternalWallpaper() ? null : wallpaper);
                WallpaperDetailFragment sheet = new WallpaperDetailFragment();
                sheet.setArguments(arguments);
                // Added under the name "set_as" so onResult can pop exactly this sheet; the back
                // key closes it the same way.
                getSupportFragmentManager().beginTransaction().replace(R.id.setAsSheet, sheet)
                        .addToBackStack("set_as").commit();
            }
            return Unit.INSTANCE;
        };
    }

    /** The set-as sheet set the wallpaper: it closes. */
    @Override
    public void onResult(Integer target) {
        // The inclusive pop removes the "set_as" entry itself, closing the sheet; target is not
        // used here.
        getSupportFragmentManager().popBackStack("set_as", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener in initData, so the ad unit keeps no listener for a destroyed
        // activity.
        InterstitialAdUnit.INSTANCE.removeListener(rewardListener);
    }

    @Override
    public void initData() {
        WallpaperDetailViewModel model = getViewModel();
        // The ViewModel outlives a recreated activity, so this flag keeps its ad listener from
        // being added a second time.
        if (!model.isAdRegistered) {
            AdManagerHolder.INSTANCE.addListener(model.adListener);
            model.isAdRegistered = true;
        }
        // This listener belongs to the activity, so it is added on every creation and removed in
        // onDestroy.
        InterstitialAdUnit.INSTANCE.addListener(rewardListener);
        // Both observers are attached before the early return below, so a recreated screen still
        // gets items and unlock events.
        getUnlockViewModel().applying.observe(this, unlocked -> {
            // Only true acts; false or a missing wallpaper leaves the list as it is.
            if (unlocked && model.wallpaper != null) {
                WallpaperRepository.INSTANCE.markUnlocked(model.wallpaper);
                // The preview row now offers Apply.
                adapter.notifyItemChanged(0);
            }
        });
        // Each update replaces the whole list and redraws every row.
        model.itemsData.observe(this, items -> {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        });
        // A wallpaper already in the ViewModel means the activity was recreated: the existing rows
        // stay and no second initial load starts.
        if (model.wallpaper != null) {
            return;
        }
        Wallpaper wallpaper = getIntent().getParcelableExtra("wallpaper");
        // Without an extra, the app's own wallpaper is built in its place, so model.wallpaper is
        // never null past this point.
        model.wallpaper = wallpaper != null ? wallpaper : new Wallpaper("internal_wallpaper", "", "",
                new WallpaperResContent(), 0, true, new State(0), null, "", null);
        // The starting rows are the preview at position 0 (which the unlock observer redraws by
        // that position), the ad row, and the loading row until the first page arrives.
        List<Item> items = new ArrayList<>();
        items.add(new WallpaperPreviewItem(model.wallpaper));
        items.add(AdPlaceholderItem.INSTANCE);
        items.add(LoadingItem.INSTANCE);
        model.itemsData.setValue(items);
        // Marked as loading before LoadInitialTask starts, matching the loading row just added.
        model.isLoadingMore = true;
        AdManagerHolder.INSTANCE.preload(this);
        // LoadInitialTask runs in the lifecycle scope, so it is cancelled when this activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new LoadInitialTask(model).run((kotlinx.coroutines.CoroutineScope) scope,
                        (kotlin.coroutines.Continuation) cont));
    }
}
