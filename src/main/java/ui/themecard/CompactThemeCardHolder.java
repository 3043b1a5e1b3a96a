/*
 * Keeps the child views of a compact theme card, found by id once when the holder is made, so
 * binding code can reach them without repeated lookups. It also keeps the root view and two
 * paddings converted from dp to pixels.
 */
package ui.themecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.holder.BaseViewHolder;
import com.ikeyboard.theme.simple.chat.R;
import app.util.DisplayUtils;

public final class CompactThemeCardHolder extends BaseViewHolder  {

    public View rootView;
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView superThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView previewHint;
    public View vipImage;
    /**
     * 6 dp and 14 dp are turned into pixels once per holder, through DisplayUtils.
     */
    public int paddingSmall = DisplayUtils.dpToPx(6.0f);
    public int paddingLarge = DisplayUtils.dpToPx(14.0f);

    public CompactThemeCardHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // findViewById returns null for any id the inflated layout lacks, so each of these fields
        // can be null.
        cardView = rootView.findViewById(R.id.card_view);
        imageView = rootView.findViewById(R.id.image_view);
        superThemeIcon = rootView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = rootView.findViewById(R.id.delete_button_action);
        selectedView = rootView.findViewById(R.id.selected);
        previewHint = rootView.findViewById(R.id.image_preview_hint);
        vipImage = rootView.findViewById(R.id.image_vip);
        AppCompatImageView updateButton = rootView.findViewById(R.id.btn_update);
        ProgressBar progressBar = rootView.findViewById(R.id.progress);
    }
}
