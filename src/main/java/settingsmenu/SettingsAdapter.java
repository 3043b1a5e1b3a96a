/*
 * RecyclerView adapter for the settings menu. Each entry in items becomes one icon-and-label row
 * inflated from item_app_settings. Each row's click goes to an ItemClickListener built with this
 * adapter and the item. onCreateViewHolder binds the row's views by id and fails at once if the
 * layout lacks one.
 */
package settingsmenu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.simple.chat.R;

import app.binding.IconLabelBinding;

import kotlin.Unit;

import java.util.ArrayList;

import listener.ItemClickListener;

import kotlin.jvm.functions.Function1;

public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Filled by callers; positions index straight into it and getItemCount is its size. A null
     * entry leaves its row unbound but still gives it a click listener.
     */
    public final ArrayList items = new ArrayList();
    public Function1<? super SettingsItem, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsViewHolder vh = (SettingsViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vh, "holder");
        SettingsItem item = (SettingsItem) this.items.get(position);
        if (item != null) {
            Drawable iconDrawable = item.iconDrawable;
            // A null icon leaves the image view as it is; the label is always set.
            if (iconDrawable != null) {
                vh.binding.iconView.setImageDrawable(iconDrawable);
            }
            vh.binding.labelText.setText(item.iconText);
        }
        vh.itemView.setOnClickListener(new ItemClickListener(this, item, 1));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        SettingsViewHolder.ViewHolderCompanion companion = SettingsViewHolder.ViewHolderCompanion;
        View itemView =
                androidx.concurrent.futures.ViewInflater.inflate(parent, R.layout.item_app_settings, parent, false);
        // i holds the id currently being checked, so the exception names the first missing view.
        // arrowIV is only checked for presence and is not kept in the binding.
        int i = R.id.arrowIV;
        if (((AppCompatImageView) ViewBindings.findChildViewById(itemView,
                R.id.arrowIV)) != null) {
            i = R.id.iconIV;
            AppCompatImageView iconView =
                    (AppCompatImageView) ViewBindings.findChildViewById(itemView,
                            R.id.iconIV);
            if (iconView != null) {
                i = R.id.nameTV;
                AppCompatTextView labelText =
                        (AppCompatTextView) ViewBindings.findChildViewById(itemView,
                                R.id.nameTV);
                if (labelText != null) {
                    IconLabelBinding bindingInternal = new IconLabelBinding((RelativeLayout) itemView,
                            iconView, labelText);
                    return new SettingsViewHolder(bindingInternal);
                }
            }
        }
        // Example: a layout without nameTV fails with "Missing required view with ID: " followed
        // by that id's resource name.
        String strConcat = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
