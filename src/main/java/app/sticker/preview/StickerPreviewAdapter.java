/*
 * Shows one sticker image per item from a list of ResStickerElement entries, used as the pager
 * adapter of the sticker preview dialog. The dialog fills stickers and calls notifyDataSetChanged;
 * each view holder wraps an ImageFrameBinding whose image view Glide loads from the element's URL.
 */
package app.sticker.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ResStickerElement;

import java.util.ArrayList;

import app.binding.ImageFrameBinding;

public final class StickerPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the owning dialog; getItemCount and onBindViewHolder read it directly.
     */
    public final ArrayList<ResStickerElement> stickers = new ArrayList<>();

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageFrameBinding binding;

        public StickerViewHolder(ImageFrameBinding imageFrameBinding) {
            super(imageFrameBinding.root);
            this.binding = imageFrameBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The Kotlin intrinsic throws if the holder is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof StickerViewHolder) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
            ResStickerElement resStickerElement = this.stickers.get(position);
            // Null entries load nothing into the image view.
            if (resStickerElement != null) {
                Glide.with(stickerViewHolder.binding.imageView).load(resStickerElement.getUrl()).into(stickerViewHolder.binding.imageView);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker_preview_res, viewGroup, false);
        int viewId = R.id.ivPreview;
        // The layout's root must be a FrameLayout containing ivPreview; if ivPreview is absent,
        // the resource name of its id goes into a NullPointerException.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPreview);
        if (appCompatImageView != null) {
            return new StickerViewHolder(new ImageFrameBinding((FrameLayout) inflate, appCompatImageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
