/*
 * Binds the set-as-wallpaper layout: a RelativeLayout root with an ad card, a progress frame,
 * three option labels, two dividers, top and bottom views and a touch view. The static inflate
 * method inflates the layout, looks up each child by id in a fixed order and passes them all to
 * the constructor, which only stores them. If any lookup returns null, inflate stops at that id
 * and throws a NullPointerException naming the missing resource, so no binding is built with an
 * absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.simple.chat.R;

public final class SetAsWallpaperBinding implements ViewBinding {
    @NonNull
    public final CardView adFrame;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final View setAsBothDivider;

    @NonNull
    public final TextView setAsBothText;

    @NonNull
    public final View setAsLockscreenDivider;

    @NonNull
    public final TextView setAsLockscreenText;

    @NonNull
    public final TextView setAsWallpaperText;

    @NonNull
    public final View topSpace;

    @NonNull
    public final View touchView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The short parameter names hide a fixed order that inflate relies on: root, ad, bottom,
     * progress, both-divider, both label, lockscreen divider, lockscreen label, wallpaper label,
     * top, touch.
     */
    public SetAsWallpaperBinding(@NonNull RelativeLayout root, @NonNull CardView ad, @NonNull View bottom, @NonNull FrameLayout pro, @NonNull View div, @NonNull TextView ta, @NonNull View div2, @NonNull TextView ta2, @NonNull TextView ta3, @NonNull View top, @NonNull View vue) {
        rootLayout = root;
        adFrame = ad;
        bottomSpace = bottom;
        progressBar = pro;
        setAsBothDivider = div;
        setAsBothText = ta;
        setAsLockscreenDivider = div2;
        setAsLockscreenText = ta2;
        setAsWallpaperText = ta3;
        topSpace = top;
        touchView = vue;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SetAsWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned root itself.
        View root = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
        // id always holds the id of the lookup about to run, so when a lookup fails it still names
        // the missing view when the error is built below.
        int id = R.id.adFrame;

        CardView ad = ViewBindings.findChildViewById(root, id);
        if (ad != null) {
            id = R.id.bottomSpace;
            View bottom = ViewBindings.findChildViewById(root, id);
            if (bottom != null) {
                id = R.id.progressBar;
                FrameLayout pro = ViewBindings.findChildViewById(root, id);
                if (pro != null) {
                    id = R.id.setAsBothDivider;
                    View div = ViewBindings.findChildViewById(root, id);
                    if (div != null) {
                        id = R.id.setAsBothTV;
                        TextView ta = ViewBindings.findChildViewById(root, id);
                        if (ta != null) {
                            id = R.id.setAsLockscreenDivider;
                            View div2 = ViewBindings.findChildViewById(root, id);
                            if (div2 != null) {
                                id = R.id.setAsLockscreenTV;
                                TextView ta2 = ViewBindings.findChildViewById(root, id);
                                if (ta2 != null) {
                                    id = R.id.setAsWallpaperTV;
                                    TextView ta3 = ViewBindings.findChildViewById(root, id);
                                    if (ta3 != null) {
                                        id = R.id.topSpace;
                                        View top = ViewBindings.findChildViewById(root, id);
                                        if (top != null) {
                                            id = R.id.touchView;
                                            View vue = ViewBindings.findChildViewById(root, id);
                                            if (vue != null) {
                                                // The cast assumes the layout's top-level view is a
                                                // RelativeLayout; a different root type would throw
                                                // ClassCastException here.
                                                return new SetAsWallpaperBinding((RelativeLayout) root, ad, bottom, pro, div, ta, div2, ta2, ta3, top, vue);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. For example, if setAsLockscreenTV is
        // absent, id was last set to that id and the message names it.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
