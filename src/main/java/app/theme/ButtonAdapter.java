/*
 * Shows key-button styles in a RecyclerView, draws each cell from its ButtonItem and tracks which
 * item is selected and which one is being applied. Each ButtonViewHolder reports download progress
 * back through updateProgress. updateProgress copies the downloaded button info into the matching
 * list item, redraws that cell and selects the item if it is the one being applied. select logs
 * the choice to two analytics services, tells the listener and redraws every cell. When a cell is
 * bound, ButtonManager's shared downloading map is pointed at this adapter for that item's id.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.tortaren.model.ButtonItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.context.AppContextHolder;
import lanridex.ButtonViewHolder;
import lanridex.ImageLoadListener;
import theme.button.ButtonManager;
import theme.creator.fragment.ButtonStyleFragment;

public final class ButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ButtonViewHolder.ApplyHandler, ButtonViewHolder.ProgressCallback, ButtonViewHolder.CustomizeHandler {
    /**
     * Called from select after both analytics events have been logged, and only when a listener is
     * set.
     */
    public interface ButtonSelectionListener {
        void onButtonSelected(ButtonItem item);
    }

    /**
     * Raw list; binding and updateProgress cast every element to ButtonItem, so any other type
     * fails when it is read.
     */
    public ArrayList items;
    /**
     * Compared by id; the matching cell shows its ring only while the item's status is 2.
     */
    public ButtonItem selected;
    public final Object lock = new Object();
    public ButtonViewHolder holder;
    public ButtonSelectionListener listener;
    /**
     * The item whose download most recently started (progress 0) or that was last selected; a
     * finished download is auto-selected only when its id matches this one.
     */
    public ButtonItem applying;

    public ButtonAdapter(ButtonSelectionListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // All cells share one layout and there is one view type. The listener is cast to
        // ButtonStyleFragment here, so this throws ClassCastException if the listener has any
        // other type.
        return new ButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_button_item, parent, false), this, this, (ButtonStyleFragment)this.listener, this);
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ButtonViewHolder) {
            ButtonItem item = (ButtonItem)this.items.get(position);
            // Matched by id rather than by reference, so a reloaded item with the same id still
            // counts as selected.
            boolean currentSelected = this.selected != null && item.getId().equals(this.selected.getId());
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder)holder;
            buttonViewHolder.buttonItem = item;
            // The position is saved on the item because updateProgress later passes it to
            // notifyItemChanged.
            item.setPosition(position);
            item.updateStatus();
            // Hidden by default; in this method only the flat and normal built-in styles make it
            // visible again.
            buttonViewHolder.layout.setVisibility(View.INVISIBLE);

            // The placeholder id hides every part of the cell and leaves an empty slot.
            if ("placeholder_id".equals(item.getId())) {
                buttonViewHolder.selectedCircle.setVisibility(View.GONE);
                buttonViewHolder.progressLayout.setVisibility(View.GONE);
                buttonViewHolder.retryLayout.setVisibility(View.GONE);
                buttonViewHolder.button.setVisibility(View.GONE);
            } else {
                buttonViewHolder.button.setVisibility(View.VISIBLE);
                Context context = buttonViewHolder.button.getContext();
                int padding;
                // Cancels any image request still pending on this recycled view, so an older load
                // cannot replace the drawable set below.
                Glide.with(context).clear(buttonViewHolder.button);
                if (item.isFlat()) {
                    padding = context.getResources().getDimensionPixelOffset(R.dimen.custom_theme_background_button_old_icon_padding);
                    buttonViewHolder.button.setImageResource(R.drawable.ic_generic_key_border_flat_normal);
                    buttonViewHolder.layout.setVisibility(View.VISIBLE);
                    buttonViewHolder.button.setPadding(padding, padding, padding, padding);
                } else if (item.isNormal()) {
                    padding = context.getResources().getDimensionPixelOffset(R.dimen.custom_theme_background_button_old_icon_padding);
                    buttonViewHolder.button.setImageResource(R.drawable.ic_generic_key_border_normal_normal);
                    buttonViewHolder.layout.setVisibility(View.VISIBLE);
                    buttonViewHolder.button.setPadding(padding, padding, padding, padding);
                } else {
                    // Any style that is neither flat nor normal loads its icon from a URI. The
                    // placeholder colour is shown while loading and on error, and
                    // ImageLoadListener receives the result.
                    padding = context.getResources().getDimensionPixelOffset(R.dimen.custom_theme_background_button_icon_padding);
                    buttonViewHolder.button.setPadding(padding, padding, padding, padding);
                    // Removes a tint that a recycled view might still carry before the remote icon
                    // is drawn.
                    buttonViewHolder.button.setColorFilter(null);

                    ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(Uri.parse(item.getIcon()))
                            .placeholder(R.color.neon_placeholder_color)).error(R.color.neon_placeholder_color))
                            .listener(new ImageLoadListener(buttonViewHolder))
                            .into(buttonViewHolder.button);
                }

                // Status values drive the cell: 2 is needed for the selected ring, 1 shows the
                // progress layout and 3 shows the retry layout.
                if (currentSelected && item.getStatus() == 2) {
                    buttonViewHolder.selectedCircle.setVisibility(View.VISIBLE);
                } else {
                    buttonViewHolder.selectedCircle.setVisibility(View.GONE);
                }

                Drawable background = buttonViewHolder.button.getBackground();
                // Color.parseColor throws IllegalArgumentException on a malformed colour string,
                // which aborts this bind.
                int backgroundColor = Color.parseColor(item.getIconBackgroundColor());

                // The background's class varies, so the colour goes through that class's own
                // setter; any other drawable type keeps its current colour.
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable)background).getPaint().setColor(backgroundColor);
                } else if (background instanceof GradientDrawable) {
                    ((GradientDrawable)background).setColor(backgroundColor);
                } else if (background instanceof ColorDrawable) {
                    ((ColorDrawable)background).setColor(backgroundColor);
                }

                if (item.getStatus() == 1) {
                    buttonViewHolder.progressLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonViewHolder.progressLayout.setVisibility(View.GONE);
                }

                if (item.getStatus() == 3) {
                    buttonViewHolder.retryLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonViewHolder.retryLayout.setVisibility(View.GONE);
                }

                ButtonManager buttonManager = ButtonManager.getInstance();
                // Holds the shared map's lock. If this item's download already reports to a
                // different callback, it is redirected to this adapter so progress reaches the
                // list on screen. An id with no entry is left absent.
                synchronized(buttonManager.downloading) {
                    ButtonViewHolder.ProgressCallback existing = buttonManager.downloading.get(item.getId());
                    if (existing != null && existing != this) {
                        buttonManager.downloading.put(item.getId(), this);
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void updateProgress(int progress, ButtonItem buttonItem) {
        // Progress codes: 0 means a download started, 1 that it finished and 2 that it failed; any
        // other code returns without redrawing.
        boolean needSelection = true;

        switch(progress) {
            case 0:
                this.applying = buttonItem;
                buttonItem.setDownloadFail(false);
                break;
            case 1:
                // Copies the info into the list's own item with the same id, because the reported
                // item may be a different object.
                Iterator iterator = this.items.iterator();

                while(iterator.hasNext()) {
                    ButtonItem item = (ButtonItem)iterator.next();
                    if (item.getId().equals(buttonItem.getId())) {
                        item.setButtonInfo(buttonItem.getButtonInfo());
                        break;
                    }
                }

                // Redraws the cell at the position saved by that item's last bind.
                this.notifyItemChanged(buttonItem.getPosition());
                // Example: A starts (applying is A), then B starts (applying is B). When A
                // finishes it is only redrawn; when B finishes it is also selected.
                if (this.applying == null || !buttonItem.getId().equals(this.applying.getId())) {
                    needSelection = false;
                }

                if (needSelection) {
                    this.select(buttonItem);
                }
                // Returns early because the cell was already redrawn above, and select redraws
                // everything.
                return;
            case 2:
                buttonItem.setDownloadFail(true);
                // Uses the application context, so the toast can be shown without an activity
                // reference.
                Toast.makeText(AppContextHolder.getInstance().getContext(), "Poor network conditions", Toast.LENGTH_SHORT).show();
                break;
            default:
                return;
        }

        this.notifyItemChanged(buttonItem.getPosition());
    }

    public final void select(ButtonItem item) {
        // Analytics and the listener call happen only when a listener is set; selected and
        // applying are updated either way.
        if (this.listener != null) {
            Context context = AppContextHolder.getInstance().getContext();
            String id = item.getId();
            EventLogger.Params eventParams = new EventLogger.Params();
            eventParams.put("id", id);
            EventLogger.log("customized", "apply_button_info", "event", eventParams);
            final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            params.putString("layout", "customized");
            params.putString("item", "apply_button_info");
            params.putString("operate_type", "event");
            firebaseAnalytics.logEvent("apply_button_info",params);
            this.listener.onButtonSelected(item);
        }
        this.selected = item;
        this.applying = item;
        // A full refresh is needed because both the old and the new selected cell must redraw
        // their ring.
        this.notifyDataSetChanged();
    }
}
