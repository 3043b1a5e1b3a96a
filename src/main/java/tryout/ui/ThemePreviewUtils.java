/*
 * Picks the drawable that previews the active keyboard theme, and loads it into an image view.
 * getPreviewDrawable tries, in order: the app's default wallpaper when the active theme belongs to
 * this app's own package, the installed theme's resources, the theme pack found through
 * ThemeManager, the settings background, and finally the default. Along with the drawable it
 * carries a flag saying whether the drawable is a keyboard background. loadPreview uses that flag
 * to choose between a posted task and a Glide load.
 */
package tryout.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.applovin.exoplayer2.d.ShowPreviewBackgroundTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;

import image.PreviewTransformation;

import kotlin.Pair;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

import themeinfo.ThemeResources;

import plugintheme.PluginTheme;
import standardtheme.StandardTheme;

import kotlin.jvm.internal.Intrinsics;

public final class ThemePreviewUtils {
    // The Boolean is true when the drawable is the keyboard background rather than a preview image.
    public static final Pair<Boolean, Drawable> resolveWallpaper(StandardTheme themeInfo) {
        if (themeInfo == null) {
            return new Pair<>(false, null);
        }
        ThemeResources resAssets = themeInfo.resources;
        Drawable wallpaper = resAssets.getDrawable("wallpaper");
        if (wallpaper != null) {
            return new Pair<>(false, wallpaper);
        }
        Drawable preview = resAssets.getDrawable("keyboard_preview_screenshot");
        if (preview != null) {
            return new Pair<>(false, preview);
        }
        Drawable screenshot = resAssets.getDrawable("keyboard_screenshot_preview");
        if (screenshot != null) {
            return new Pair<>(false, screenshot);
        }
        Drawable bg = resAssets.getDrawable("keyboard_background");
        if (bg != null) {
            return new Pair<>(true, bg);
        }
        return new Pair<>(false, null);
    }

    /**
     * Returns (drawable, fromBackground), the reverse order of the (Boolean, Drawable) pairs from
     * the resolvers. Example: a theme whose resources have only keyboard_background resolves to
     * (true, bg) here and is returned as (bg, true).
     */
    public static final Pair<Drawable, Boolean> getPreviewDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        KeyboardSettingsInfo settings = manager.getCurrentThemeInfo(context);
        String packageId = settings.packageName;
        // TextUtils.equals also accepts null package names, so a null package name skips this
        // branch.
        if (TextUtils.equals(packageId, context.getPackageName())) {
            return defaultPreview(context);
        }
        StandardTheme theme = manager.findTheme(packageId);
        Pair<Boolean, Drawable> resolved = resolveWallpaper(theme);
        boolean fromBackground = resolved.getFirst();
        Drawable drawable = resolved.getSecond();
        // The theme pack is consulted only when the installed theme gave no drawable; its result
        // replaces both the flag and the drawable.
        if (drawable == null) {
            Pair<Boolean, Drawable> fromStore = resolveFromStore(manager.findThemePack(packageId));
            fromBackground = fromStore.getFirst();
            drawable = fromStore.getSecond();

        }
        if (drawable == null) {
            Drawable background = settings.getBackgroundDrawable();
            // A settings background counts as a keyboard background, so the flag follows whether
            // one was found.
            fromBackground = background != null;
            drawable = background;
        }
        if (drawable == null) {
            return defaultPreview(context);
        }
        return new Pair<>(drawable, fromBackground);
    }

    /**
     * Background drawables are handed to a task posted to the view's message queue. Every other
     * drawable is loaded through Glide with PreviewTransformation.
     */
    public static final void loadPreview(final AppCompatImageView imageView, final Pair<? extends Drawable, Boolean> preview) {
        if (preview.getSecond().booleanValue()) {
            imageView.post(new ShowPreviewBackgroundTask(imageView, preview, 7));
            return;
        }
        ((RequestBuilder) Glide.with(imageView).load(preview.getFirst()).transform(new PreviewTransformation())).into(imageView);
    }

    /**
     * Applies the same key order and flag rule as resolveWallpaper, but to a PluginTheme; a null
     * store gives (false, null).
     */
    public static final Pair<Boolean, Drawable> resolveFromStore(PluginTheme store) {
        if (store == null) {
            return new Pair<>(false, null);
        }
        Drawable wallpaper = store.getDrawable("wallpaper");
        if (wallpaper != null) {
            return new Pair<>(false, wallpaper);
        }
        Drawable preview = store.getDrawable("keyboard_preview_screenshot");
        if (preview != null) {
            return new Pair<>(false, preview);
        }
        Drawable screenshot = store.getDrawable("keyboard_screenshot_preview");
        if (screenshot != null) {
            return new Pair<>(false, screenshot);
        }
        Drawable bg = store.getDrawable("keyboard_background");
        if (bg != null) {
            return new Pair<>(true, bg);
        }
        return new Pair<>(false, null);
    }

    /**
     * The fallback is always the bundled wallpaper drawable, flagged as not a background.
     */
    public static final Pair<Drawable, Boolean> defaultPreview(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Pair<>(ContextCompat.getDrawable(context, R.drawable.wallpaper), false);
    }
}
