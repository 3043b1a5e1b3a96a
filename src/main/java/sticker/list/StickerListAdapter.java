/*
 * Feeds a RecyclerView from one list holding three kinds of row: sticker packs, native-ad slots
 * and a loading row. getItemViewType maps each entry's class to 1, 2 or 3. onCreateViewHolder
 * inflates the holder for that number, and onBindViewHolder fills it from the entry at the same
 * position. The owner writes items directly and makes the notify calls itself. An ad row bound
 * without an ad calls back through adRequestListener, so the owner can fetch one and later put a
 * filled StickerAdViewItem at that position.
 */
package sticker.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ad.NativeAd;

import app.binding.FrameCardBinding;
import app.binding.LottieFrameBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ResStickerContent;
import com.bralerix.data.model.ResStickerElement;
import com.bralerix.data.model.ResStickerItem;
import com.bralerix.ui.list.StickerResViewItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by every adapter callback. It is changed from outside, so each change must
     * be followed by the matching notify call, or RecyclerView's idea of the data falls out of
     * step with it.
     */
    public final ArrayList<StickerListItem> items = new ArrayList<>();
    /**
     * Optional callback for ad slots that have no ad. While it is null, binding such a slot
     * requests nothing.
     */
    public OnAdRequestListener adRequestListener;

    public interface OnAdRequestListener {
        /**
         * Receives the adapter position of the ad slot that was just bound without an ad.
         */
        void onAdRequested(int position);
    }

    /**
     * These numbers must match the branches in onCreateViewHolder. An entry of any other
     * StickerListItem class throws NoWhenBranchMatchedException, so a new item kind needs a number
     * here and a holder there.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        StickerListItem stickerListItem = this.items.get(position);
        if (stickerListItem instanceof StickerResViewItem) {
            return 1;
        }
        if (stickerListItem instanceof StickerAdViewItem) {
            return 2;
        }
        if (stickerListItem instanceof StickerLoadingViewItem) {
            return 3;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Dispatches on the holder's class, then checks that the entry at that position has the
     * matching class. A mismatch binds nothing in the pack and loading branches. Holders are
     * reused, so visibility is set in both directions rather than left to layout defaults.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        Object obj;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        StickerListItem stickerListItem = this.items.get(position);
        if (viewHolder instanceof StickerResViewHolder) {
            if (stickerListItem instanceof StickerResViewItem) {
                obj = (StickerResViewItem) stickerListItem;
            } else {
                obj = null;
            }
            StickerResViewItem stickerResViewItem = (StickerResViewItem) obj;
            // Each nested null check (item, res, content, configs) ends the bind early. The title
            // is set before the content checks.
            if (stickerResViewItem != null) {
                final StickerResViewHolder stickerResViewHolder = (StickerResViewHolder) viewHolder;
                ResStickerItem res = stickerResViewItem.getRes();
                if (res != null) {
                    stickerResViewHolder.binding.tvTitle.setText(res.getTitle());
                    ResStickerContent stickerContent = res.getStickerContent();
                    if (stickerContent != null) {
                        List<ResStickerElement> stickerConfigs = stickerContent.getStickerConfigs();
                        if (stickerConfigs != null) {
                            // The first four configs feed the four preview slots in order, at
                            // indices 0 to 3.
                            AppCompatImageView appCompatImageView = stickerResViewHolder.binding.ivPreview1;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivPreview1");
                            stickerResViewHolder.loadPreview(stickerConfigs, 0, appCompatImageView);
                            AppCompatImageView appCompatImageView2 = stickerResViewHolder.binding.ivPreview2;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivPreview2");
                            stickerResViewHolder.loadPreview(stickerConfigs, 1, appCompatImageView2);
                            AppCompatImageView appCompatImageView3 = stickerResViewHolder.binding.ivPreview3;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "binding.ivPreview3");
                            stickerResViewHolder.loadPreview(stickerConfigs, 2, appCompatImageView3);
                            AppCompatImageView appCompatImageView4 = stickerResViewHolder.binding.ivPreview4;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "binding.ivPreview4");
                            stickerResViewHolder.loadPreview(stickerConfigs, 3, appCompatImageView4);
                            View view = stickerResViewHolder.binding.btnAdd;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.btnAdd");
                            // Exactly one of btnAdd and btnAdded is shown, chosen by isAdded().
                            int addedVisibility = View.GONE;
                            view.setVisibility(!stickerResViewItem.isAdded() ? View.VISIBLE : View.GONE);
                            View view2 = stickerResViewHolder.binding.btnAdded;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.btnAdded");
                            if (stickerResViewItem.isAdded()) {
                                addedVisibility = View.VISIBLE;
                            }
                            view2.setVisibility(addedVisibility);
                            Context context = stickerResViewHolder.binding.getRoot().getContext();
                            // Click handlers need an Activity. If the row's context is not one, no
                            // new listeners are set.
                            Activity activity = null;
                            if (context instanceof Activity) {
                                activity = (Activity) context;
                            }
                            if (activity != null) {
                                // Both buttons lead to the same openDetail call, whether or not
                                // the pack is added.
                                stickerResViewHolder.binding.btnAdd.setOnClickListener(new AddClickListener(stickerResViewHolder, activity, stickerResViewItem));
                                stickerResViewHolder.binding.btnAdded.setOnClickListener(new AddedClickListener(stickerResViewHolder, activity, stickerResViewItem));
                            }
                        }
                    }
                }
            }
        } else if (viewHolder instanceof LoadingViewHolder) {
            if (stickerListItem instanceof StickerLoadingViewItem) {
                obj = (StickerLoadingViewItem) stickerListItem;
            } else {
                obj = null;
            }
            StickerLoadingViewItem loadingItem = (StickerLoadingViewItem) obj;
            if (loadingItem != null) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
                // When true, the spinner is shown and played. When false, the animation is
                // cancelled before the view is hidden, so a hidden view does not keep animating.
                if (loadingItem.isLoading) {
                    LottieAnimationView lottieAnimationView = loadingViewHolder.binding.animationView;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.progress");
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    loadingViewHolder.binding.animationView.playAnimation();
                } else {
                    LottieAnimationView lottieAnimationView2 = loadingViewHolder.binding.animationView;
                    lottieAnimationView2.cancelAnimation();
                    LottieAnimationView lottieAnimationView3 = loadingViewHolder.binding.animationView;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView3, "binding.progress");
                    lottieAnimationView3.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof AdViewHolder) {
            if (stickerListItem instanceof StickerAdViewItem) {
                obj = (StickerAdViewItem) stickerListItem;
            } else {
                obj = null;
            }
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            CardView cardView = adViewHolder.binding.card;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.adContainer");
            // Hidden first because a recycled holder may still show an earlier ad. It is shown
            // again only when this entry carries an ad, which is then attached to the card.
            cardView.setVisibility(View.GONE);
            if (obj != null) {
                NativeAd nativeAd = ((StickerAdViewItem) obj).ad;
                if (nativeAd != null) {
                    CardView cardView2 = adViewHolder.binding.card;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "binding.adContainer");
                    cardView2.setVisibility(View.VISIBLE);
                    CardView cardView3 = adViewHolder.binding.card;
                    Intrinsics.checkNotNullExpressionValue(cardView3, "binding.adContainer");
                    nativeAd.attachTo(cardView3);
                }
            }
            // No ad loaded for this slot yet: ask for one
            boolean needsAd = true;
            // For example, StickerAdViewItem(ad=null) at position 7 leaves needsAd true and
            // reports 7, as does a mismatched entry whose obj is null. An entry holding an ad sets
            // needsAd false and the method returns.
            if ((obj != null ? ((StickerAdViewItem) obj).ad : null) != null) {
                needsAd = false;
            }
            if (needsAd) {
                OnAdRequestListener onAdRequestListener = this.adRequestListener;
                if (onAdRequestListener != null) {
                    // Every full rebind reports each empty slot again, so the listener has to
                    // tolerate repeated positions.
                    onAdRequestListener.onAdRequested(position);
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Type 2 inflates the ad row and type 3 the loading row. Type 1, and any other number, falls
     * through to StickerResViewHolder.factory. Each inflated layout is checked for its required
     * child. A missing child throws NullPointerException naming that resource, so a renamed id
     * fails on the first inflate.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType != 1) {
            if (viewType == 2) {
                AdViewHolder.Companion companion = AdViewHolder.companion;
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker_list_ad, viewGroup, false);
                int adContainerId = R.id.adContainer;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, adContainerId);
                if (cardView != null) {
                    // The ad layout's root must be a FrameLayout, or this cast throws.
                    return new AdViewHolder(new FrameCardBinding((FrameLayout) view, cardView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(adContainerId)));
            } else if (viewType == 3) {
                LoadingViewHolder.Companion companion2 = LoadingViewHolder.companion;
                View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker_list_loading, viewGroup, false);
                int progressId = R.id.progress;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(loadingView, progressId);
                if (lottieAnimationView != null) {
                    return new LoadingViewHolder(new LottieFrameBinding((FrameLayout) loadingView, lottieAnimationView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(loadingView.getResources().getResourceName(progressId)));
            }
        }
        return StickerResViewHolder.factory.create(viewGroup);
    }

    public StickerListAdapter() {
    }

    /**
     * Counts every entry, including ad slots and the loading row.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
