/*
 * Backs the paged emoticon store list: each row shows an entry's title, a preview and an Add or
 * Added button, and taps open EmoticonContentActivity for that entry. Paging is left to the
 * LoadMoreAdapter base, which asks this class only for data rows. refreshAddedStates re-reads
 * EmoticonStorage to set each entry's type, where 1 gives the Added look, and then redraws the
 * list.
 */
package app.emoticon.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.widget.AutoMoreRecyclerView;

import app.util.DisplayUtils;

import emoticondata.EmoticonStorage;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import transform.RoundCornerTransformation;

import viewholder.EmoticonViewHolder;

public final class EmoticonStoreAdapter extends AutoMoreRecyclerView.LoadMoreAdapter {
    /**
     * Button texts for entries that are not added and entries that are added, fixed at
     * construction.
     */
    public final String addLabel;
    public final String addedLabel;
    public Context context;
    /**
     * Rows in display order; refreshAddedStates rewrites their type fields in place.
     */
    public ArrayList<EmoticonEntity> emoticons;

    /**
     * On a button click, an entry that is already added (type 1) does nothing, and any other entry
     * opens its content page.
     */
    private class AddedEmoticonClickListener implements View.OnClickListener {
        private final EmoticonEntity emoticon;

        AddedEmoticonClickListener(EmoticonEntity emoticon) {
            this.emoticon = emoticon;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (this.emoticon.type != 1) {
                context.startActivity(EmoticonContentActivity.Companion.newIntent(context, this.emoticon));
            }
        }
    }

    /**
     * A row click opens the content page whatever the entry's type.
     */
    class EmoticonItemClickListener implements View.OnClickListener {
        private final EmoticonEntity emoticon;

        EmoticonItemClickListener(EmoticonEntity emoticon) {
            this.emoticon = emoticon;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            context.startActivity(EmoticonContentActivity.Companion.newIntent(context, this.emoticon));
        }
    }

    public EmoticonStoreAdapter(Context context) {
        this.context = context;
        this.emoticons = new ArrayList<>();
        this.addLabel = "Add";
        this.addedLabel = "Added";
    }

    @Override // com.bralerix.widget.AutoMoreRecyclerView.LoadMoreAdapter
    public RecyclerView.ViewHolder onCreateDataViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new EmoticonViewHolder(layoutInflater.inflate(R.layout.sticker_store_emoticon, viewGroup, false));
    }

    @Override // com.bralerix.widget.AutoMoreRecyclerView.LoadMoreAdapter
    public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (this.emoticons != null && i <= this.emoticons.size()) {
            EmoticonEntity emoticonEntity = this.emoticons.get(i);
            EmoticonViewHolder holder = (EmoticonViewHolder) viewHolder;
            holder.tvTitle.setText(emoticonEntity.title);
            // Built-in entries load a drawable id and other entries load an image URL. Both show
            // the default background colour while loading or on failure, then are center-cropped
            // with 4dp rounded corners.
            if (emoticonEntity.isResData) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(emoticonEntity.resId).placeholder(R.color.item_default_background)).error(R.color.item_default_background)).apply(new RequestOptions().transform(new CenterCrop(), new RoundCornerTransformation(DisplayUtils.dpToPx(4.0f)))).into(holder.ivPreview);
            } else {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(emoticonEntity.imgUrl).placeholder(R.color.item_default_background)).error(R.color.item_default_background)).apply(new RequestOptions().transform(new CenterCrop(), new RoundCornerTransformation(DisplayUtils.dpToPx(4.0f)))).into(holder.ivPreview);
            }
            // Both branches set the text and the background, so a recycled row never keeps the
            // other state's look.
            if (emoticonEntity.type == 1) {
                holder.btnAdd.setText(this.addedLabel);
                holder.btnAdd.setBackgroundResource(R.drawable.sticker2_store_added_btn_bg);
            } else {
                holder.btnAdd.setText(this.addLabel);
                Drawable drawable = context.getResources().getDrawable(R.drawable.sticker2_store_add_btn_bg);
                holder.btnAdd.setBackgroundDrawable(drawable);
            }
            holder.btnAdd.setOnClickListener(new AddedEmoticonClickListener(emoticonEntity));
            holder.itemView.setOnClickListener(new EmoticonItemClickListener(emoticonEntity));
        }
    }

    @Override // com.bralerix.widget.AutoMoreRecyclerView.LoadMoreAdapter
    public int getDataItemCount() {
        return this.emoticons.size();
    }

    /**
     * Recomputes type for each entry. Stored emoticons take the stored entity's type, or 0 when
     * storage has none. Built-ins become 0 when their uppercased title is in the true list and 1
     * otherwise, and keep their type when that list is null or empty. For example, a built-in
     * whose uppercased title is in the true list shows Add again.
     */
    public void refreshAddedStates() {
        if (!this.emoticons.isEmpty()) {
            for (EmoticonEntity emoticonEntity : this.emoticons) {
                int i = 1;
                if (!emoticonEntity.isResData) {
                    EmoticonEntity storedEntity = EmoticonStorage.getEmoticon(emoticonEntity.title);
                    if (storedEntity == null) {
                        emoticonEntity.type = 0;
                        continue;
                    }
                    i = storedEntity.type;
                } else {
                    // The true list is fetched again for every built-in entry.
                    ArrayList<String> titleList = EmoticonStorage.getTitleList(true);
                    if (titleList == null || titleList.isEmpty()) {
                        continue;
                    }
                    if (titleList.contains(emoticonEntity.title.toUpperCase())) {
                        emoticonEntity.type = 0;
                        continue;
                    }
                }
                emoticonEntity.type = i;
            }
        }
        // The list is redrawn even when it is empty or no type changed.
        notifyDataSetChanged();
    }
}
