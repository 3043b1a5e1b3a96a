/*
 * RecyclerView adapter that shows the elements of one sticker as image tiles. Rows come from
 * elements, and each bound tile loads its element's URL with Glide. Each tile also gets a
 * StickerPreviewClickListener built from selectedSticker and that element. Nothing here calls a
 * notify method, so code that changes elements must notify the adapter itself.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FrameImageBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ResStickerElement;
import com.bralerix.data.model.ResStickerItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ZalteLinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at bind time and captured into each tile's listener. When it is null, taps on the tiles
     * do nothing.
     */
    public ResStickerItem selectedSticker;
    /**
     * Raw list expected to hold ResStickerElement objects. onBindViewHolder casts each entry, so
     * any other type fails at bind.
     */
    public final ArrayList elements = new ArrayList();

    public final static class StickerViewHolder extends RecyclerView.ViewHolder {
        public final FrameImageBinding binding;

        public StickerViewHolder(FrameImageBinding frameImageBinding) {
            super((FrameLayout) frameImageBinding.frameContainer);
            binding = frameImageBinding;
        }
    }

    @Override
        public final int getItemCount() {
            return elements.size();
        }

    @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_detail_res, parent, false);
            int i = R.id.ivPreview;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            // A layout without ivPreview fails at creation, with the resource name in the message,
            // rather than later with a null image view.
            if (imageView == null) {
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new StickerViewHolder(new FrameImageBinding((FrameLayout) view, imageView));
        }

    @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ResStickerElement element = (ResStickerElement) elements.get(position);
            if (holder instanceof StickerViewHolder) {
                StickerViewHolder stickerHolder = (StickerViewHolder) holder;
                ResStickerItem selected = selectedSticker;
                Intrinsics.checkNotNullParameter(element, "element");
                // The placeholder shows until the image arrives. Loading into the view makes Glide
                // drop the earlier request when a recycled holder is rebound.
                Glide.with(stickerHolder.binding.image).load(element.getUrl()).placeholder(R.drawable.bg_shape_sticker_placeholder).into(stickerHolder.binding.image);
                // A new listener is set on every bind, so a recycled holder never keeps the
                // element from its previous position.
                stickerHolder.binding.image.setOnClickListener(new StickerPreviewClickListener(selected, element));
            }
        }

}
