/*
 * Holds the views of a preview dialog: an outer frame, an inner content frame, an icon, a
 * ViewPager2 pager and a title text. The constructor stores its five arguments in order in final
 * fields. getRoot returns the outer frame, so callers attach rootLayout, not contentContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class DialogStickerDetailPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatTextView titleView;

    public DialogStickerDetailPreviewBinding(@NonNull FrameLayout root,
                                             @NonNull FrameLayout content,
                                             @NonNull AppCompatImageView icon,
                                             @NonNull ViewPager2 pager,
                                             @NonNull AppCompatTextView title) {
        rootLayout = root;
        contentContainer = content;
        iconView = icon;
        viewPager = pager;
        titleView = title;
    }

    /**
     * Returns the frame passed first to the constructor, which is the view the ViewBinding
     * contract exposes for attaching to a parent or window.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
