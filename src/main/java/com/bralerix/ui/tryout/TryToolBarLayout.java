/*
 * A horizontal toolbar row that inflates a back button, a logo image and a title, then fills the
 * logo and title for a theme picked by package name. showTheme tries this app's own package first,
 * then the ThemeManager lookups findTheme, findThemePack, findStoredTheme and findThemeFallback in
 * that order, and stops at the first non-null result. An empty package name hands off to
 * showCurrentTheme instead. Back-button clicks go to navigationListener, which callers set and may
 * leave null, and getThemeName reads back whatever title was last written.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

import launcher.ActivityLauncher;

import com.kika.modulesystem.R;

import standardtheme.StandardTheme;

import plugintheme.PluginTheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TryToolBarLayout extends LinearLayout {

    /**
     * Called with no arguments on each back-button click; while it is null, clicks do nothing.
     */
    public Function0<Unit> navigationListener;

    public AppCompatImageView backButton;

    public AppCompatImageView logoView;

    public AppCompatTextView titleView;

    /**
     * Inflating with attachToRoot true makes the layout's views children of this row, so the
     * findViewById calls can only succeed after the inflate.
     */
    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(com.ikeyboard.theme.simple.chat.R.layout.tryout_toolbar_layout, this, true);
        backButton = findViewById(com.ikeyboard.theme.simple.chat.R.id.ivBack);
        logoView = findViewById(com.ikeyboard.theme.simple.chat.R.id.ivThemeLogo);
        titleView = findViewById(com.ikeyboard.theme.simple.chat.R.id.tvTitle);
        // The field is read at click time rather than captured here, so setNavigationListener
        // works whether it is called before or after construction.
        backButton.setOnClickListener(v -> {
            if (navigationListener != null) {
                navigationListener.invoke();
            }
        });

        // The logo size is resolved but not applied.
        getResources().getDimensionPixelSize(com.ikeyboard.theme.simple.chat.R.dimen.tryout_toolbar_logo_size);
    }

    /**
     * A null drawable does not clear the old image; logoView is passed to ActivityLauncher.hide
     * instead.
     */
    private void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable != null) {
            logoView.setImageDrawable(iconDrawable);
        } else {
            ActivityLauncher.hide(logoView);
        }
    }

    /**
     * Null is mapped to an empty string before it reaches the TextView, so getThemeName then
     * returns "".
     */
    private void setTitle(CharSequence title) {
        if (title == null) {
            title = "";
        }
        titleView.setText(title);
    }

    public Function0<Unit> getNavigationListener() {
        return navigationListener;
    }

    /**
     * Reflects the last title set by showTheme or showCurrentTheme, or the layout's initial text
     * if neither has run.
     */
    public String getThemeName() {
        return titleView.getText().toString();
    }

    public void setNavigationListener(Function0<Unit> listener) {
        navigationListener = listener;
    }

    /**
     * Throws through the Kotlin null check when themePackageName is null, so the length test below
     * never sees null.
     */
    public void showTheme(String themePackageName) {
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        if (themePackageName.length() == 0) {
            showCurrentTheme();
            return;
        }
        // This app's own package uses the app name and the bundled icon and skips ThemeManager
        // entirely.
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.simple.chat.R.drawable.ic_icon);
            return;
        }

        // When all four lookups return null, nothing is written, so the title and logo keep the
        // values from any earlier call.
        ThemeManager tm = ThemeManager.Holder.INSTANCE;
        StandardTheme packageTheme = tm.findTheme(themePackageName);
        if (packageTheme != null) {
            setTitle(packageTheme.name);
            setIconDrawable(packageTheme.getPreviewDrawable("keyboard_preview"));
        } else {
            PluginTheme remoteTheme = tm.findThemePack(themePackageName);
            if (remoteTheme != null) {
                setTitle(remoteTheme.name);
                setIconDrawable(remoteTheme.loadPreviewDrawable("keyboard_preview"));
            } else {
                KeyboardSettingsInfo theme = tm.findStoredTheme(themePackageName);
                if (theme != null) {
                    setTitle(theme.name);
                    setIconDrawable(theme.getIconDrawable());
                } else {
                    KeyboardSettingsInfo fallbackTheme = tm.findThemeFallback(themePackageName);
                    if (fallbackTheme != null) {
                        setTitle(fallbackTheme.name);
                        setIconDrawable(fallbackTheme.getIconDrawable());
                    }
                }
            }
        }
    }

    /**
     * Picks the icon in priority order: the bundled app icon (only for a StandardTheme from this
     * app's package), then the "keyboard_preview" drawable, then the theme's icon, otherwise hides
     * the logo; a null current theme leaves both views untouched.
     */
    public void showCurrentTheme() {
        KeyboardSettingsInfo theme = ThemeManager.Holder.INSTANCE.getCurrentThemeInfo(getContext());
        if (theme == null) {
            return;
        }

        String packageName = theme.packageName;
        String title = theme.name;
        Drawable iconDrawable = null;
        // Only a StandardTheme from this app's own package is shown with the app name.
        if (theme instanceof StandardTheme && getContext().getPackageName().equals(packageName)) {
            title = getContext().getString(R.string.app_name);
            iconDrawable = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.simple.chat.R.drawable.ic_icon);
        }
        setTitle(title);
        if (iconDrawable == null) {
            iconDrawable = theme.getPreviewDrawable("keyboard_preview");
        }
        if (iconDrawable == null) {
            iconDrawable = theme.getIconDrawable();
        }
        if (iconDrawable != null) {
            logoView.setImageDrawable(iconDrawable);
        } else {
            ActivityLauncher.hide(logoView);
        }
    }
}
