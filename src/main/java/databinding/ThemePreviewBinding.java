package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the theme_preview part of activity_diy_theme_save. getRoot returns the LinearLayout.
 */
public final class ThemePreviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout addition;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final FrameLayout iconContainer4;

    @NonNull
    public final FrameLayout iconContainer5;

    @NonNull
    public final FrameLayout iconContainer6;

    @NonNull
    public final FrameLayout iconContainer8;

    @NonNull
    public final FrameLayout keyTagContainer1;

    @NonNull
    public final FrameLayout keyTagContainer10;

    @NonNull
    public final FrameLayout keyTagContainer2;

    @NonNull
    public final FrameLayout keyTagContainer3;

    @NonNull
    public final FrameLayout keyTagContainer4;

    @NonNull
    public final FrameLayout keyTagContainer5;

    @NonNull
    public final FrameLayout keyTagContainer6;

    @NonNull
    public final FrameLayout keyTagContainer7;

    @NonNull
    public final FrameLayout keyTagContainer8;

    @NonNull
    public final FrameLayout keyTagContainer9;

    @NonNull
    public final FrameLayout popup;

    @NonNull
    public final FrameLayout popupContent;

    public ThemePreviewBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout addition,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull FrameLayout iconContainer4,
            @NonNull FrameLayout iconContainer5,
            @NonNull FrameLayout iconContainer6,
            @NonNull FrameLayout iconContainer8,
            @NonNull FrameLayout keyTagContainer1,
            @NonNull FrameLayout keyTagContainer10,
            @NonNull FrameLayout keyTagContainer2,
            @NonNull FrameLayout keyTagContainer3,
            @NonNull FrameLayout keyTagContainer4,
            @NonNull FrameLayout keyTagContainer5,
            @NonNull FrameLayout keyTagContainer6,
            @NonNull FrameLayout keyTagContainer7,
            @NonNull FrameLayout keyTagContainer8,
            @NonNull FrameLayout keyTagContainer9,
            @NonNull FrameLayout popup,
            @NonNull FrameLayout popupContent) {
        this.root = root;
        this.addition = addition;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.iconContainer4 = iconContainer4;
        this.iconContainer5 = iconContainer5;
        this.iconContainer6 = iconContainer6;
        this.iconContainer8 = iconContainer8;
        this.keyTagContainer1 = keyTagContainer1;
        this.keyTagContainer10 = keyTagContainer10;
        this.keyTagContainer2 = keyTagContainer2;
        this.keyTagContainer3 = keyTagContainer3;
        this.keyTagContainer4 = keyTagContainer4;
        this.keyTagContainer5 = keyTagContainer5;
        this.keyTagContainer6 = keyTagContainer6;
        this.keyTagContainer7 = keyTagContainer7;
        this.keyTagContainer8 = keyTagContainer8;
        this.keyTagContainer9 = keyTagContainer9;
        this.popup = popup;
        this.popupContent = popupContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
