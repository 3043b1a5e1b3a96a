/*
 * RecyclerView adapter that shows a mixed list of Item objects: keyboard previews, titles, loading
 * rows, native ads, theme pages and an ad-placeholder fallback. getItemViewType maps each Item
 * subclass to a layout resource id, and onCreateViewHolder uses that same id to pick the matching
 * ViewHolder factory, so the two mappings must change together. onBindViewHolder binds only when
 * the holder and item types agree. Theme-page clicks go to the optional onItemClickListener;
 * nothing in this class calls a notify method, so whoever changes items has to.
 */
package themelist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBindings;

import app.binding.LanriDexBinding;

import com.google.android.material.search.ScreenClickListener;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.LanriDexView;
import com.bralerix.widget.RippleTextView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.ToolbarNavListener;

import themeholder.LanriDexViewHolder;
import themeholder.ThemePageViewHolder;

import viewholder.AdPlaceholderViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;

public final class ThemeListAdapter extends Adapter<ViewHolder> {
    /**
     * Null by default, in which case theme-page clicks are dropped without failing.
     */
    public Function1<? super ThemePageItem, Unit> onItemClickListener;
    /**
     * Positions passed to getItemViewType and onBindViewHolder index straight into this list.
     */
    public final ArrayList<Item> items = new ArrayList<>();

    /**
     * Click handler for preview rows: it unboxes the Boolean argument, so a null would throw, and
     * it checks the outer adapter reference, with no further effect.
     */
    final class PreviewClickAction extends Lambda implements Function1 {
        PreviewClickAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ((Boolean) obj).booleanValue();
            Objects.requireNonNull(ThemeListAdapter.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bridges a ThemePageViewHolder click to onItemClickListener. It reads the field at click
     * time, so a listener set after the holder was created still receives the click.
     */
    final class ItemClickAction extends Lambda implements Function1 {
        ItemClickAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ThemePageItem themePageItem = (ThemePageItem) obj;
            Intrinsics.checkNotNullParameter(themePageItem, "it");
            Function1 function1 = ThemeListAdapter.this.onItemClickListener;
            if (function1 != null) {
                function1.invoke(themePageItem);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is a layout id, so each branch must match a value from getItemViewType;
        // any other id falls through to the ad placeholder.
        if (i == R.layout.more_apps_item_no_title) {
            viewHolder = ThemePageViewHolder.FACTORY.create(viewGroup, new ItemClickAction());
        } else if (i == R.layout.preview_keyboard_item) {
            LanriDexViewHolder.Factory factory = LanriDexViewHolder.FACTORY;
            // The row is inflated with attachToRoot false, because RecyclerView attaches holder
            // views itself.
            View view = androidx.concurrent.futures.ViewInflater.inflate(viewGroup, R.layout.preview_keyboard_item, viewGroup, false);
            // Bind the preview layout by id; a missing required view ends in the error below
            int missingId = R.id.KeyboardContainer;
            LanriDexView keyboardContainer = (LanriDexView) ViewBindings.findChildViewById(view,
                    R.id.KeyboardContainer);
            // Each nested check sets missingId before its lookup, so the error names the view that
            // was absent. For example, if keyPopupTV is missing, missingId is R.id.keyPopupTV when
            // control reaches the throw.
            if (keyboardContainer != null) {
                missingId = R.id.applyV;
                RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                if (applyV != null) {
                    missingId = R.id.keyPopupTV;
                    // keyPopupTV, keyboardBackgroundIV, keyboardView, moreOptionIV and stickerIV
                    // are only checked for presence; the binding keeps just the root, the
                    // container, the apply view and the stripe.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                        missingId = R.id.keyboardBackgroundIV;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                            missingId = R.id.keyboardView;
                            if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                missingId = R.id.moreOptionIV;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one or this throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    // From here on, missingId is assigned after a failed lookup
                                    // rather than before, and it still names the absent view.
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                        FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                R.id.stripeView);
                                        if (stripeView != null) {
                                            LanriDexBinding binding = new LanriDexBinding(rootLayout,
                                                    keyboardContainer, applyV, stripeView);
                                            viewHolder = new LanriDexViewHolder(binding);
                                            return viewHolder;
                                        }
                                        missingId = R.id.stripeView;
                                    } else {
                                        missingId = R.id.stickerIV;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the package:id/name form of the absent id, so the message
            // shows which view the layout lacks.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else if (i == R.layout.title_item) {
            viewHolder = TitleViewHolder.FACTORY.create(viewGroup);
        } else if (i == R.layout.native_ad_item) {
            viewHolder = NativeAdViewHolder.FACTORY.create(viewGroup);
        } else if (i == R.layout.loading_item) {
            viewHolder = LoadingViewHolder.FACTORY.create(viewGroup);
        } else {
            // Any other view type, including the ad placeholder layout, gets an
            // AdPlaceholderViewHolder.
            viewHolder = AdPlaceholderViewHolder.FACTORY.create(viewGroup);
        }
        return viewHolder;
    }

    @Override
    public final int getItemViewType(int i) {
        // The subclass checks run in this order and the first match wins.
        Item item = (Item) this.items.get(i);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof ThemePageItem) {
            return R.layout.more_apps_item_no_title;
        }
        // Any Item that matches none of the five types above is shown as an ad placeholder.
        return R.layout.ad_placeholder_item;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is checked against the holder type, so a mismatched pair is left unbound
        // instead of throwing ClassCastException. Loading and placeholder rows have no bind step
        // at all.
        Item item = (Item) this.items.get(i);
        if ((viewHolder instanceof LanriDexViewHolder) && (item instanceof PreviewItem)) {
            LanriDexViewHolder previewViewHolder = (LanriDexViewHolder) viewHolder;
            PreviewItem previewItem = (PreviewItem) item;
            // A new click action is created on each bind, and the container and the apply view
            // share it.
            PreviewClickAction previewClickAction = new PreviewClickAction();
            if (previewItem != null) {
                // The item's package name is set on the container before refresh, so refresh runs
                // with the new package already in place.
                previewViewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewViewHolder.binding.keyboardContainer.setOnClickListener(new ScreenClickListener(previewClickAction, 6));
                previewViewHolder.binding.applyV.setOnClickListener(new ToolbarNavListener(previewClickAction, 5));
                previewViewHolder.binding.keyboardContainer.refresh();
            }
        } else if ((viewHolder instanceof TitleViewHolder) && (item instanceof TitleItem)) {
            ((TitleViewHolder) viewHolder).bindTitle((TitleItem) item);
        } else if ((viewHolder instanceof ThemePageViewHolder) && (item instanceof ThemePageItem)) {
            ((ThemePageViewHolder) viewHolder).bind((ThemePageItem) item);
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bindAd(((NativeAdItem) item).getAd());
        }
    }
}
