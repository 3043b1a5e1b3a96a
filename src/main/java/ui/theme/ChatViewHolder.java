/*
 * Looks up a row's title, add and delete views once, so an adapter can bind them without repeating
 * findViewById calls.
 */
package ui.theme;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;

import app.holder.BaseViewHolder;

public final class ChatViewHolder extends BaseViewHolder {
    public AppCompatImageView deleteView;
    public AppCompatTextView addView;
    public AppCompatTextView titleView;

    /**
     * The three ids come from different R classes. findViewById returns null when the inflated
     * layout lacks an id, which leaves that field null.
     */
    public ChatViewHolder(View itemView) {
        super(itemView);
        this.titleView = (AppCompatTextView) itemView.findViewById(R.id.title);
        this.addView = (AppCompatTextView) itemView.findViewById(com.applovin.sdk.R.id.add);
        this.deleteView = (AppCompatImageView) itemView.findViewById(com.ikeyboard.theme.simple.chat.R.id.iv_del);
    }
}
