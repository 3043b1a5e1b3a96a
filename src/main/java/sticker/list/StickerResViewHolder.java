/*
 * Holds the views of one sticker-resource row in a RecyclerView and supplies the Factory that
 * builds them. The Factory inflates the row layout and looks up each required child view in turn,
 * and it throws with the resource name of the first one it cannot find. Once a holder exists,
 * loadPreview fills one preview image from the element at a given index through Glide. openDetail
 * launches the detail activity with the item and a page label as intent extras.
 */
package sticker.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.InfoRowBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ResStickerElement;
import com.bralerix.ui.detail.ZalteLinActivity;
import com.bralerix.ui.list.StickerResViewItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerResViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound views of the row; its root layout becomes the holder's itemView through the super
     * call.
     */
    public final InfoRowBinding binding;

    /**
     * One shared factory with no state; call create(parent) to build each holder.
     */
    public static final Factory factory = new Factory();

    public StickerResViewHolder(InfoRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

    /**
     * Opens the detail screen for one sticker resource. The item travels as the
     * "extra_sticker_res" extra, so ZalteLinActivity must read that same key.
     */
    public final void openDetail(Activity activity, StickerResViewItem stickerResViewItem) {
        ZalteLinActivity.Companion companion = ZalteLinActivity.Companion;
        // Fails at once on a null item, before any intent is built or started.
        Intrinsics.checkNotNullParameter(stickerResViewItem, "stickerRes");
        Intent intent = new Intent(activity, (Class<?>) ZalteLinActivity.class);
        intent.putExtra("extra_sticker_res", stickerResViewItem);
        // Sends a fixed page label along with the item.
        intent.putExtra("page_name", "customize_page_Sticker");
        activity.startActivity(intent);
    }

    /**
     * Loads the image of element index into imageView; the index must be non-negative, since only
     * the upper end is checked.
     */
    public final void loadPreview(List<ResStickerElement> list, int index, ImageView imageView) {
        // Indices past the end load nothing and leave the view as it was, e.g. a list of size 2
        // with index 3 is skipped.
        if (list.size() > index) {
            ResStickerElement resStickerElement = list.get(index);
            // Glide ties the request to imageView and loads the element's URL into it
            // asynchronously.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(imageView).load(resStickerElement.getUrl());
            requestBuilder.into(imageView);
        }
    }

    public static final class Factory {
        public final StickerResViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because the RecyclerView adds the row to the parent itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_list_res, parent, false);
            // id always holds the view about to be looked up, so when a lookup returns null the
            // nested checks fall through with id still naming that view. Views are checked in this
            // order: btnAdd, btnAdded, ivPreview1 to ivPreview4, layoutStickerPreview, tvTitle.
            int id = R.id.btnAdd;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnAdd);
            if (appCompatTextView != null) {
                id = R.id.btnAdded;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnAdded);
                if (appCompatTextView2 != null) {
                    id = R.id.ivPreview1;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPreview1);
                    if (appCompatImageView != null) {
                        id = R.id.ivPreview2;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPreview2);
                        if (appCompatImageView2 != null) {
                            id = R.id.ivPreview3;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPreview3);
                            if (appCompatImageView3 != null) {
                                id = R.id.ivPreview4;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPreview4);
                                if (appCompatImageView4 != null) {
                                    id = R.id.layoutStickerPreview;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutStickerPreview);
                                    if (linearLayout != null) {
                                        id = R.id.tvTitle;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                        if (appCompatTextView3 != null) {
                                            // Reached only when all eight lookups succeed; the
                                            // root is cast to ConstraintLayout, so the layout's
                                            // root must be one.
                                            return new StickerResViewHolder(new InfoRowBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatTextView3));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every null lookup ends here, e.g. a layout without ivPreview3 throws with that
            // view's resource name.
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
