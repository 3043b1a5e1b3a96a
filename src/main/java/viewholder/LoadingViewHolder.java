/*
 * Holds an inflated loading row with static content and no bind method. Factory.create inflates
 * the layout without attaching it and wraps the root in a FrameBinding that supplies the holder's
 * itemView.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import java.util.Objects;

import app.binding.FrameBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public final LoadingViewHolder create(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            Objects.requireNonNull(inflate, "rootView");
            // The layout root is cast to FrameLayout, so any other root type makes this throw
            // ClassCastException.
            return new LoadingViewHolder(new FrameBinding((FrameLayout) inflate));
        }
    }

    public LoadingViewHolder(FrameBinding root) {
        super(root.root);
    }
}
