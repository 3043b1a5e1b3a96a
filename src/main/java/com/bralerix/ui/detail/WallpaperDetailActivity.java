package com.bralerix.ui.detail;

import android.content.Context;
import android.content.Intent;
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
import com.bralerix.data.model.wallpaper.WallpaperResContent;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.RecyclerLayoutBinding;
import app.boardmenu.ActionClickListener;
import app.detail.LoadInitialTask;
import app.detail.WallpaperDetailViewModel;
import app.setup.callbacks.TaskRunnable;
import app.wallpaper2.WallpaperPreviewAdapter;
import base.BindingActivity;
import kotlin.Unit;
import wallpaper.AdManagerHolder;

/**
 * List-style wallpaper detail: a preview of one wallpaper (plain, home and lock screen frames)
 * with its author and Apply/Unlock, an ad, and more wallpapers below, paged. Apply and Unlock go
 * to the wallpaper pager screen, which holds the unlock gate and the set-as sheet.
 */
public final class WallpaperDetailActivity extends BindingActivity<RecyclerLayoutBinding> {
    public static final Companion companion = new Companion();

    public static final class Companion {
        /** A null wallpaper shows the app's own (internal) wallpaper. */
        public void start(Context context, String pageName, Wallpaper wallpaper) {
            context.startActivity(new Intent(context, WallpaperDetailActivity.class)
                    .putExtra("page_name", pageName).putExtra("wallpaper", wallpaper));
        }
    }

    public final WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter();
    private WallpaperDetailViewModel viewModel;

    public WallpaperDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WallpaperDetailViewModel.class);
        }
        return viewModel;
    }

    @Override
    public RecyclerLayoutBinding createBinding() {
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
                    view.post(new TaskRunnable(WallpaperDetailActivity.this, 10));
                }
            }
        });
        adapter.onWallpaperClick = wallpaper -> {
            companion.start(this, getIntent().getStringExtra("page_name"), wallpaper);
            return Unit.INSTANCE;
        };
        adapter.loadingCallback = () -> {
            Wallpaper wallpaper = getViewModel().wallpaper;
            ArrayList<Wallpaper> list = new ArrayList<>();
            list.add(wallpaper);
            startActivity(WallpaperDetailNewActivity.INTENT_FACTORY.createIntent(this, list, wallpaper,
                    getIntent().getStringExtra("page_name")));
            return Unit.INSTANCE;
        };
    }

    @Override
    public void initData() {
        WallpaperDetailViewModel model = getViewModel();
        if (!model.isAdRegistered) {
            AdManagerHolder.INSTANCE.addListener(model.adListener);
            model.isAdRegistered = true;
        }
        model.itemsData.observe(this, items -> {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        });
        if (model.wallpaper != null) {
            return;
        }
        Wallpaper wallpaper = getIntent().getParcelableExtra("wallpaper");
        model.wallpaper = wallpaper != null ? wallpaper : new Wallpaper("internal_wallpaper", "", "",
                new WallpaperResContent(), 0, true, new State(0), null, "", null);
        List<Item> items = new ArrayList<>();
        items.add(new WallpaperPreviewItem(model.wallpaper));
        items.add(AdPlaceholderItem.INSTANCE);
        items.add(LoadingItem.INSTANCE);
        model.itemsData.setValue(items);
        model.isLoadingMore = true;
        AdManagerHolder.INSTANCE.preload(this);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new LoadInitialTask(model).run((kotlinx.coroutines.CoroutineScope) scope,
                        (kotlin.coroutines.Continuation) cont));
    }
}
