/*
 * Builds the row shown after a successful apply. Factory.create inflates the layout and requires
 * three child views to exist. Only okTV is kept in the binding, and the holder exposes that
 * binding for callers to reach the OK text.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.simple.chat.R;

import app.binding.LinearTextBinding;

public final class ApplySucceedViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    public final LinearTextBinding binding;

    public static final class Factory {
        public final ApplySucceedViewHolder create(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_succeed_item, parent, false);
            // i always holds the ID being checked, so the exception names the first missing view.
            // For example, if okTV exists but resultIV does not, the message names resultIV and
            // resultTV is never looked up.
            int i = R.id.okTV;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatTextView != null) {
                i = R.id.resultIV;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.resultTV;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        // resultIV and resultTV are only checked for presence, not stored. The
                        // root is cast to LinearLayout, so the layout root must be one.
                        return new ApplySucceedViewHolder(new LinearTextBinding((LinearLayout) inflate, appCompatTextView));
                    }
                }
            }
            // Reached whenever any required child lookup returns null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public ApplySucceedViewHolder(LinearTextBinding binding2) {
        super(binding2.root);
        this.binding = binding2;
    }
}
