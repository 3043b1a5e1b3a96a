/*
 * Lists key-press effects in a RecyclerView, rings the chosen one and applies a choice to the
 * theme being edited and to its live preview. Taps go to ButtonEffectClickListener, which selects
 * at once or after a permission check and a download. select writes the effect into the activity's
 * custom theme, restarts the preview animation for any effect type except 0 and redraws the list.
 */
package app.theme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonEffectItem;

import java.util.ArrayList;

import lanridex.ItemViewHolder;
import lanridex.LanriDex;
import theme.creator.fragment.ButtonEffectFragment;

public final class ButtonEffectAdapter extends RecyclerView.Adapter {
    /**
     * Id of the chosen effect; a negative value means none is chosen, and then the type-0 item
     * shows as selected.
     */
    public int selectedId;
    public ArrayList items;
    public final Object lock = new Object();
    /**
     * Set by the click listener together with selectedHolder before any permission prompt or
     * download, so a later step knows which effect and cell to finish with.
     */
    public ButtonEffectItem selectedEffect = null;
    public ItemViewHolder selectedHolder = null;
    public ButtonEffectFragment owner;

    public ButtonEffectAdapter(ButtonEffectFragment fragment, int selectedId) {
        this.owner = fragment;
        this.selectedId = selectedId;
        this.items = new ArrayList();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_button_effect_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        ButtonEffectItem item = (ButtonEffectItem)this.items.get(position);

        boolean isSelected;
        // Example: with selectedId -1 and items of type 0, 5 and 7, only the type-0 item is
        // marked.
        if (item.getId() == this.selectedId || (this.selectedId < 0 && item.getType() == 0)) {
            isSelected = true;
        } else {
            isSelected = false;
        }

        Context context = itemViewHolder.itemView.getContext();
        int itemType = item.getType();

        // Type 0 uses a bundled drawable. The pending request is cleared first so an earlier
        // remote load cannot replace it on a recycled cell.
        if (itemType == 0) {
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
            itemViewHolder.itemImage.setPadding(padding, padding, padding, padding);
            Glide.with(context).clear(itemViewHolder.itemImage);
            itemViewHolder.itemImage.setImageResource(R.drawable.ic_diy_no_effects);
        } else {
            itemViewHolder.itemImage.setColorFilter(null);
            itemViewHolder.itemImage.setPadding(0, 0, 0, 0);

            String previewIcon = item.getPreviewIcon();
            // With no preview icon the image is cleared, so a recycled cell does not keep a stale
            // picture.
            if (!TextUtils.isEmpty(previewIcon)) {
                Glide.with(context).load(Uri.parse(previewIcon)).into(itemViewHolder.itemImage);
            } else {
                Glide.with(context).clear(itemViewHolder.itemImage);
                itemViewHolder.itemImage.setImageDrawable(null);
            }
        }

        // Type 100 items never get the ring, even when their id matches.
        if (isSelected && itemType != 100) {
            itemViewHolder.selectedCircle.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.selectedCircle.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so it captures this position's current item and
        // holder.
        itemViewHolder.itemView.setOnClickListener(new ButtonEffectClickListener(this, item, itemViewHolder));
    }

    public final void select(ButtonEffectItem effect) {
        this.selectedId = effect.getId();
        ButtonEffectFragment.EffectListener listener = this.owner.effectListener;

        if (listener != null) {
            // The effect listener must be a TortaRenPagerAdapter; any other implementation
            // makes this cast throw.
            TortaRenActivity activity = ((TortaRenPagerAdapter)listener).activity;
            activity.customTheme.setButtonEffect(effect);
            LanriDex preview = activity.lanriDex;
            preview.buttonEffect = effect;
            // For type 0 only the theme and preview fields change. Any other type shows the effect
            // view if needed and restarts the animation.
            if (effect.getType() != 0) {
                if (preview.effectView.getVisibility() != View.VISIBLE) {
                    preview.showEffectView();
                }
                // Restart the effect animation from its first frame
                preview.frameIndex = 0;
                preview.animationHandler.removeCallbacksAndMessages(null);
                // Removing every pending message first keeps a single animation loop running; it
                // restarts at frame 0 after 200 ms.
                preview.animationHandler.sendEmptyMessageDelayed(0, 200L);
            }
        }

        // A full refresh moves the ring from the old item to the new one.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
