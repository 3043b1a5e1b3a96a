/*
 * Shows each string of a list in its own text row. A null list becomes an empty one, so
 * getItemCount and binding need no null checks.
 */
package app.emoticon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;

import viewholder.EmoticonTextViewHolder;

/**
 * 表情详情展示的简单适配器，每个 item 显示一个字符串。
 */
public final class EmoticonDetailAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> items;

    public EmoticonDetailAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is created as EmoticonTextViewHolder, so this cast holds.
        EmoticonTextViewHolder viewHolder = (EmoticonTextViewHolder) holder;
        // An out-of-range position leaves the recycled row's previous text in place.
        if (!items.isEmpty() && position < items.size()) {
            TextView textView = viewHolder.tvEmoticon;
            textView.setText(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null context from the constructor is replaced by the parent's context on first use and
        // then kept.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_emoticon_detail, parent, false);
        return new EmoticonTextViewHolder(view);
    }
}
