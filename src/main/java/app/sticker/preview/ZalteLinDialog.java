/*
 * Shows a sticker pack as a paged preview dialog with a page counter, a close button and an ad
 * slot. onViewCreated attaches a StickerPreviewAdapter to the pager and fills it from the
 * "extra_sticker_res" argument. When "extra_sticker_element" is also given, it finds that
 * sticker's position and hands it to a ScrollRunnable. A page-change callback keeps the counter
 * text current through updatePageIndicator. Each binding access first checks the base class's
 * binding field for null.
 */
package app.sticker.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.CloseOrDiyClickListener;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ResStickerContent;
import com.bralerix.data.model.ResStickerElement;
import com.bralerix.data.model.ResStickerItem;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ads.ViewAdUnit;
import app.binding.DialogStickerDetailPreviewBinding;
import dialogs.BaseBindingDialogFragment;
import app.state.PreviewNabState;
import app.scroll.ScrollRunnable;
import app.util.CoroutineLauncher;

public final class ZalteLinDialog extends BaseBindingDialogFragment {

    /**
     * Empty companion with no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * One adapter per dialog instance; onViewCreated attaches it to the pager and fills it.
     */
    public final StickerPreviewAdapter adapter = new StickerPreviewAdapter();

    public static final class Companion {
    }

    public static final class ScalePageTransformer implements ViewPager2.PageTransformer {
        @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
        public void transformPage(View view, float position) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "page");
            // Scale drops by a quarter per page of distance: the centre page at 0 is full size,
            // pages at plus or minus 1 are 0.75 and at plus or minus 2 are 0.5.
            float scale = 1 - (Math.abs(position) * 0.25f);
            view.setScaleY(scale);
            view.setScaleX(scale);
        }
    }

    /**
     * The counter is one-based over the adapter size, so position 0 of 5 stickers shows "1/5"; it
     * is only called from the page-change callback.
     */
    public void updatePageIndicator(int position) {
        ViewBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        ((DialogStickerDetailPreviewBinding) binding1).titleView.setText((position + 1) + "/" + this.adapter.getItemCount());
    }

    @Override // app.dialog.BaseDialogFragment
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_sticker_detail_preview, viewGroup, false);
        // viewId always holds the id currently being looked up, so the exception names the first
        // missing view among adContainer, ivClose, pagerSticker and tvStickerCount.
        int viewId = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        if (frameLayout != null) {
            viewId = R.id.ivClose;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
            if (appCompatImageView != null) {
                viewId = R.id.pagerSticker;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pagerSticker);
                if (viewPager2 != null) {
                    viewId = R.id.tvStickerCount;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvStickerCount);
                    if (appCompatTextView != null) {
                        return new DialogStickerDetailPreviewBinding((FrameLayout) inflate, frameLayout, appCompatImageView, viewPager2, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override // app.dialog.BaseDialogFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        ResStickerContent stickerContent;
        List<ResStickerElement> stickerConfigs;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        ((DialogStickerDetailPreviewBinding) binding1).viewPager.setAdapter(this.adapter);
        ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((DialogStickerDetailPreviewBinding) binding2).viewPager.setOffscreenPageLimit(2);
        // 40 dp is converted to pixels for the gap the margin transformer puts between pages.
        int pageMargin = CoroutineLauncher.dpToPx(requireContext(), 40.0f);
        // The composite applies the margin transformer first, then the scale.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(pageMargin));
        compositePageTransformer.addTransformer(new ScalePageTransformer());
        ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        ((DialogStickerDetailPreviewBinding) binding3).viewPager.setPageTransformer(compositePageTransformer);
        ViewBinding binding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        ((DialogStickerDetailPreviewBinding) binding4).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                ZalteLinDialog.this.updatePageIndicator(position);
            }
        });
        Bundle arguments = getArguments();
        ResStickerElement resStickerElement = null;
        // Without the sticker pack argument the pager stays empty and no scroll is posted; the
        // close button and ad are still set up below.
        ResStickerItem resStickerItem = arguments != null ? (ResStickerItem) arguments.getParcelable("extra_sticker_res") : null;
        if (resStickerItem != null) {
            StickerPreviewAdapter stickerPreviewAdapter = this.adapter;
            Objects.requireNonNull(stickerPreviewAdapter);
            ResStickerContent stickerContent2 = resStickerItem.getStickerContent();
            // Adapter contents are replaced wholesale; null content or null configs leave it
            // untouched.
            if (stickerContent2 != null && (stickerConfigs = stickerContent2.getStickerConfigs()) != null) {
                stickerPreviewAdapter.stickers.clear();
                stickerPreviewAdapter.stickers.addAll(stickerConfigs);
                stickerPreviewAdapter.notifyDataSetChanged();
            }
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                resStickerElement = (ResStickerElement) arguments2.getParcelable("extra_sticker_element");
            }
            if (resStickerElement != null) {
                stickerContent = resStickerItem.getStickerContent();
                // Position of the chosen sticker; -1 when it is not in the list.
                int index = 0;
                // Keys are compared with a null-safe equality: for keys a, b, c and chosen key b
                // the index is 1, for key d it is -1, and when the pack has no content or configs
                // the index stays 0.
                if (stickerContent != null && (stickerConfigs = stickerContent.getStickerConfigs()) != null) {
                    Iterator<ResStickerElement> it = stickerConfigs.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(it.next().getKey(), resStickerElement.getKey())) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // The index goes to a ScrollRunnable posted through titleView's message queue 100
                // ms later, not run at once.
                ViewBinding binding5 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                ((DialogStickerDetailPreviewBinding) binding5).titleView.postDelayed(new ScrollRunnable(index, this), 100L);
            }
        }
        // The close icon gets its click handler whether or not a sticker pack was passed.
        ViewBinding binding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
        ((DialogStickerDetailPreviewBinding) binding6).iconView.setOnClickListener(new CloseOrDiyClickListener(this, 2));
        // The shared ad unit from PreviewNabState is shown in contentContainer, the view the check
        // below labels binding.adContainer, using the host activity.
        ViewAdUnit viewAdUnit = PreviewNabState.instance;
        ViewBinding binding7 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
        FrameLayout frameLayout = ((DialogStickerDetailPreviewBinding) binding7).contentContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        viewAdUnit.showInto(frameLayout, requireActivity);
    }
}
