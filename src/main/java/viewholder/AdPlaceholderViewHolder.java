/*
 * Holds an inflated ad placeholder row that has no bind logic. Factory.create inflates the layout
 * without attaching it, because RecyclerView attaches item views itself. It then wraps the root in
 * a RootViewBinding whose root becomes the holder's itemView.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import java.util.Objects;

import app.binding.RootViewBinding;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public final AdPlaceholderViewHolder create(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false);
            // Fails fast with a message naming rootView if inflation produced null.
            Objects.requireNonNull(inflate, "rootView");
            return new AdPlaceholderViewHolder(new RootViewBinding(inflate));
        }
    }

    public AdPlaceholderViewHolder(RootViewBinding root) {
        super(root.root);
    }
}
