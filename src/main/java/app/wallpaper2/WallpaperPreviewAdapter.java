/*
 * RecyclerView adapter for a mixed list: one items list decides each row's view type by item
 * class, and the matching layout ID doubles as the view type that onCreateViewHolder switches on.
 * Preview rows get a nested horizontal WallpaperDetailAdapter plus author and action text; native
 * ad, title and more-wallpaper rows delegate to their holders; loading and placeholder rows are
 * created but never bound. Clicks leave through the two callback fields, onWallpaperClick via
 * WallpaperClickListener and loadingCallback via the preview holder's callback. Both fields may
 * stay null and are checked before use.
 */
package app.wallpaper2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.RecyclerHeaderBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import viewholder.AdPlaceholderViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;

import wallpaper.sync.MoreWallpaperViewHolder;

public final class WallpaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Run when a preview row's title text is tapped; null means the tap does nothing.
     */
    public Function0<Unit> loadingCallback;
    /**
     * Receives the wallpaper of a tapped more-wallpaper row; WallpaperClickListener reads it at
     * click time, so it can be set after holders exist.
     */
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
    /**
     * Backing list, indexed directly by position in every callback and shared with
     * WallpaperClickListener; each element is cast to Item, so anything else fails with a
     * ClassCastException when its row is typed or bound.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = (Item) this.items.get(position);
        // Each branch needs both the holder and the item to match; a mismatched pair, or a loading
        // or placeholder row, is left unbound.
        if (holder instanceof PreviewViewHolder && item instanceof WallpaperPreviewItem) {
            PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
            Intrinsics.checkNotNullParameter(previewItem, "item");
            Context context = previewHolder.binding.root.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // A new detail adapter is made on every bind, so a recycled preview row always shows
            // the current item's wallpaper.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView recyclerView = previewHolder.binding.recyclerView;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            recyclerView.setAdapter(detailAdapter);
            recyclerView.setHasFixedSize(true);
            TextView subtitleText = previewHolder.binding.subtitleText;
            boolean hasAuthorName = false;
            if (wallpaper != null) {
                Author author = wallpaper.getAuthor();
                if (author != null) {
                    String name = author.getName();
                    if (name != null && name.length() > 0) {
                        hasAuthorName = true;
                    }
                }
            }
            // The author check above makes the second getAuthor call non-null; a name "abc" gives
            // "@abc", while a null wallpaper, a null author or an empty name clears the text.
            subtitleText.setText(hasAuthorName
                    ? new StringBuilder().append('@').append(wallpaper.getAuthor().getName()).toString() : "");
            // Locked wallpapers get the unlock label, all others the apply label.
            previewHolder.binding.titleText.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock : R.string.apply));
            // Taps run the holder's retryCallback; holders built by onCreateViewHolder carry a
            // PreviewActionCallback, which forwards to loadingCallback.
            previewHolder.binding.titleText.setOnClickListener(view -> {
                if (previewHolder.retryCallback != null) {
                    previewHolder.retryCallback.invoke();
                }
            });
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof MoreWallpaperViewHolder) {
            ((MoreWallpaperViewHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindTitle((TitleItem) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // The view type is the layout resource ID from getItemViewType, so these cases must stay
        // in step with that method; any unknown type falls to the placeholder holder.
        switch (viewType) {
            case R.layout.loading_item:
                holder = LoadingViewHolder.FACTORY.create(parent);
                break;
            case R.layout.more_wallpaper_item:
                {
                    MoreWallpaperViewHolder wallpaperHolder = MoreWallpaperViewHolder.FACTORY.create(parent);
                    holder = wallpaperHolder;
                    // The click listener is attached once per holder at creation, not on each
                    // bind; it reads the position only when clicked.
                    holder.itemView.setOnClickListener(new WallpaperClickListener(this, wallpaperHolder));
                    break;
                }
            case R.layout.native_ad_item:
                holder = NativeAdViewHolder.FACTORY.create(parent);
                break;
            case R.layout.title_item:
                holder = TitleViewHolder.FACTORY.create(parent);
                break;
            case R.layout.wallpaper_preivew_item:
                {
                    // Reads loadingCallback at call time rather than capturing it, so a later
                    // assignment to the field still takes effect.
                    final class PreviewActionCallback extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            Function0<Unit> callback = WallpaperPreviewAdapter.this.loadingCallback;
                            if (callback != null) {
                                callback.invoke();
                            }
                            return Unit.INSTANCE;
                        }

                        PreviewActionCallback() {
                            super(0);
                        }
                    }
                    PreviewActionCallback actionCallback = new PreviewActionCallback();
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.wallpaper_preivew_item, parent, false);
                    // missingId tracks the view being looked up, so the exception names the first
                    // required child missing from the inflated layout; the lookups go previewRV,
                    // then tvAction, then tvAuthorName.
                    int missingId = R.id.previewRV;
                    HorizontalRecyclerView previewList = ViewBindings.findChildViewById(view, R.id.previewRV);
                    if (previewList != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView actionText = ViewBindings.findChildViewById(view, R.id.tvAction);
                        if (actionText != null) {
                            missingId = R.id.tvAuthorName;
                            AppCompatTextView authorText = ViewBindings.findChildViewById(view, R.id.tvAuthorName);
                            if (authorText != null) {
                                RecyclerHeaderBinding binding = new RecyclerHeaderBinding((ConstraintLayout) view,
                                        previewList, authorText, actionText);
                                holder = new PreviewViewHolder(binding, actionCallback);
                                break;
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                holder = AdPlaceholderViewHolder.FACTORY.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = (Item) this.items.get(position);
        // Checks run in this order and the first match wins; any other Item class maps to the ad
        // placeholder layout, which onCreateViewHolder's default case builds.
        return item instanceof WallpaperPreviewItem ? R.layout.wallpaper_preivew_item
                : item instanceof TitleItem ? R.layout.title_item
                : item instanceof NativeAdItem ? R.layout.native_ad_item
                : item instanceof LoadingItem ? R.layout.loading_item
                : item instanceof WallpaperItem ? R.layout.more_wallpaper_item
                : R.layout.ad_placeholder_item;
    }
}
