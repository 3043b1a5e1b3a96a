/*
 * View binding for a chat title row. It holds the row's LinearLayout root and its time and title
 * text views exactly as they were passed in, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for tryout_char_title_item. getRoot returns the LinearLayout.
 */
public final class TryoutCharTitleItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView tvChatTime;

    @NonNull
    public final AppCompatTextView tvChatTitle;

    /**
     * Nothing is inflated or looked up here; the caller supplies views it has already found.
     */
    public TryoutCharTitleItemBinding(@NonNull LinearLayout root,
            @NonNull AppCompatTextView tvChatTime,
            @NonNull AppCompatTextView tvChatTitle) {
        this.root = root;
        this.tvChatTime = tvChatTime;
        this.tvChatTitle = tvChatTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
