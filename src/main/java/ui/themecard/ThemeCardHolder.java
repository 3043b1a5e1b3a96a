/*
 * Keeps the child views of a theme card, located by id once in the constructor. Unlike
 * CompactThemeCardHolder, it keeps the progress bar but neither the root view nor precomputed
 * paddings.
 */
package ui.themecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.holder.BaseViewHolder;
import com.ikeyboard.theme.simple.chat.R;

public final class ThemeCardHolder extends BaseViewHolder {

    public View cardView;
    public ImageView imageView;
    public AppCompatImageView superThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView previewHint;
    public View vipImage;
    public ProgressBar progressBar;

    public ThemeCardHolder(View rootView) {
        super(rootView);
        // Each lookup searches rootView's hierarchy; a missing id leaves the matching field null
        // instead of failing.
        cardView = rootView.findViewById(R.id.card_view);
        imageView = rootView.findViewById(R.id.image_view);
        superThemeIcon = rootView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = rootView.findViewById(R.id.delete_button_action);
        selectedView = rootView.findViewById(R.id.selected);
        previewHint = rootView.findViewById(R.id.image_preview_hint);
        vipImage = rootView.findViewById(R.id.image_vip);
        AppCompatImageView updateButton = rootView.findViewById(R.id.btn_update);
        progressBar = rootView.findViewById(R.id.progress);
    }
}
