/*
 * Feeds a RecyclerView a mixed list of theme cards and native ads. getItemViewType maps each entry
 * to a layout resource id, onCreateViewHolder turns that id back into either an AppItemViewHolder
 * or a NativeAdViewHolder, and onBindViewHolder fills the holder for the entry at that position.
 * Theme thumbnails load through Glide with a placeholder and rounded corners. A tap on a theme
 * card reaches onItemClick through the item the holder last stored.
 */
package ui.promo;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.RatioImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioFrameLayout;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import common2.ClickThrottleListener;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewholder.NativeAdViewHolder;

public final class ExitAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in every adapter callback; it is the caller's list, not copied, so changes
     * show only once the caller notifies the adapter.
     */
    public final List<Item> items;
    /**
     * Passed unchanged to each theme card holder; when it is null, theme cards get no click
     * listener at all.
     */
    public final Function1<ThemePageItem, Unit> onItemClick;

    public static final class AppItemViewHolder extends RecyclerView.ViewHolder {
        public static final AppItemCompanion companion = new AppItemCompanion();
        public final RatioImageBinding binding;
        public final Function1<ThemePageItem, Unit> onClick;
        /**
         * Set on every bind, so a recycled holder reports the theme it currently shows; it stays
         * null until the first bind.
         */
        public ThemePageItem item;

        public static final class AppItemCompanion {
        }

        /**
         * Reads the holder's item at tap time instead of capturing it when built, so one listener
         * stays correct across rebinds.
         */
        static final class ItemClickAction extends Lambda implements Function1 {
            final  AppItemViewHolder viewHolder;

            ItemClickAction(AppItemViewHolder appItemViewHolder) {
                super(1);
                this.viewHolder = appItemViewHolder;
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                AppItemViewHolder appItemViewHolder = this.viewHolder;
                ThemePageItem themePageItem = appItemViewHolder.item;
                // A tap on a holder that has not been bound yet finds no item and is ignored.
                if (themePageItem != null) {
                    appItemViewHolder.onClick.invoke(themePageItem);
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * The click listener is attached once, here, wrapped in ClickThrottleListener, and only
         * when a callback was given.
         */
        public AppItemViewHolder(RatioImageBinding binding, Function1<? super ThemePageItem, Unit> onClick) {
            super(binding.ratioFrame);
            this.binding = binding;
            this.onClick = (Function1<ThemePageItem, Unit>) onClick;
            if (onClick != null) {
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                itemView.setOnClickListener(new ClickThrottleListener(new ItemClickAction(this)));
            }
        }
    }

    public ExitAppAdapter(List<? extends Item> items, Function1<? super ThemePageItem, Unit> function1) {
        this.items = (List<Item>) items;
        this.onItemClick = (Function1<ThemePageItem, Unit>) function1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can compare against the same ids. Any
     * entry that is not a ThemePageItem gets the native ad layout, whatever its actual type.
     */
    @Override
    public final int getItemViewType(int position) {
        Item item = (Item) this.items.get(position);
        if (item instanceof ThemePageItem) {
            return com.ikeyboard.theme.simple.chat.R.layout.exit_app_apps_item;
        }
        return com.ikeyboard.theme.simple.chat.R.layout.native_ad_item;
    }

    /**
     * Binds only when holder and entry agree in type; a mismatched pair, such as a non-ad entry
     * given the ad layout, leaves the holder as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = (Item) this.items.get(position);
        if ((holder instanceof ExitAppAdapter.AppItemViewHolder) && (item instanceof ThemePageItem)) {
            final ExitAppAdapter.AppItemViewHolder viewHolder = (ExitAppAdapter.AppItemViewHolder) holder;
            ThemePageItem themeItem = (ThemePageItem) item;
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            viewHolder.item = themeItem;
            PageItem pageItem = themeItem.getPageItem();
            Resources resources = viewHolder.itemView.getResources();
            // The corner radius is a dimension resource read in pixels, so the rounding follows
            // screen density; the placeholder shows while the thumbnail loads.
            int dimensionPixelSize = resources.getDimensionPixelSize(com.ikeyboard.theme.simple.chat.R.dimen.more_apps_item_corner);
            ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(pageItem.getThumbUrl()).placeholder(com.ikeyboard.theme.simple.chat.R.drawable.promotion_theme_placeholder)).transform(new RoundedCorners(dimensionPixelSize))).into(viewHolder.binding.imageView);
        } else if ((holder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        }

    }

    /**
     * Builds the binding by hand. Each required child is looked up in turn, and missingId is set
     * before each lookup so the exception names the first absent one: if previewIV is missing,
     * missingId already holds its id when the throw runs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == com.ikeyboard.theme.simple.chat.R.layout.exit_app_apps_item) {
            AppItemViewHolder.AppItemCompanion appItemCompanion = AppItemViewHolder.companion;
            Function1<ThemePageItem, Unit> function1 = this.onItemClick;
            View inflate = androidx.concurrent.futures.ViewInflater.inflate(parent, com.ikeyboard.theme.simple.chat.R.layout.exit_app_apps_item, parent, false);
            int missingId = com.ikeyboard.theme.simple.chat.R.id.nameTV;
            TextView textView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.simple.chat.R.id.nameTV);
            // nameTV must exist, although only the image view goes into the binding.
            if (textView != null) {
                missingId = com.ikeyboard.theme.simple.chat.R.id.previewIV;
                ImageView imageView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.simple.chat.R.id.previewIV);
                if (imageView != null) {
                    return new ExitAppAdapter.AppItemViewHolder(new RatioImageBinding((RatioFrameLayout) inflate, imageView), function1);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else {
            // Any other view type, in practice the native ad layout id, comes from the ad holder's
            // factory.
            return NativeAdViewHolder.FACTORY.create(parent);
        }
    }
}
