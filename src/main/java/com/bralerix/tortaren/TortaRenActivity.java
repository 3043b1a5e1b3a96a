/*
 * Runs the DIY theme creator. onCreate builds a fresh CustomTheme2 with default colours, wires the
 * preview, the tabbed pager and the close and save buttons, draws the preview and then queues a
 * ThemeApplyTask. Every page gets the same customTheme object through the pager adapter, so a pick
 * on a page changes the shared theme. applyButtonStyle only edits that theme; refreshPreview
 * redraws background, keys and text from it, and applyBlurAndBrightness adjusts the background
 * image alone. The PreviewListener callbacks are left empty.
 */
package com.bralerix.tortaren;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.model.ButtonInfo;
import com.bralerix.ui.BaseActivity;

import app.theme.TortaRenPagerAdapter;
import diypreview.DiyThemeSource;
import lanridex.LanriDex;
import lanridex.PreviewController;
import theme.button.ThemeApplyTask;
import themesave.DiyThemeSaveViewModelFactory;

/**
 * The DIY theme creator: a keyboard preview over the pages of {@link TortaRenPagerAdapter}
 * (background, button, button effect, sound). Each pick changes {@link #customTheme} and the
 * preview shows it; Save opens {@link DiyThemeSaveActivity} with the theme.
 */
public class TortaRenActivity extends BaseActivity implements PreviewController.PreviewListener {
    /** The preview keys with a key sound of their own: space, enter, delete. */
    public static final int[] ids = {R.id.function5, R.id.icon_container8, R.id.icon_container5};

    public CustomTheme2 customTheme;
    public LanriDex lanriDex;
    public TortaRenPagerAdapter pagerAdapter;
    private PreviewController preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torta_ren);
        customTheme = new CustomTheme2();
        // The timestamp also builds the name, e.g. 123 gives "diy_123", so two creator sessions
        // get different names unless they start in the same millisecond.
        customTheme.timeStamp = System.currentTimeMillis();
        customTheme.name = "diy_" + customTheme.timeStamp;
        customTheme.version = 4;
        customTheme.textColor = Color.WHITE;
        customTheme.hintLabelColor = Color.LTGRAY;
        customTheme.gestureLineColor = Color.WHITE;
        customTheme.dividerColor = Color.GRAY;
        customTheme.backgroundColor = Color.rgb(0x26, 0x32, 0x38);
        // A static field outlives this activity, so without the reset it would keep the value from
        // an earlier creator session in the same process.
        DiyThemeSource.imageUrl = null;

        View previewRoot = findViewById(R.id.theme_preview);
        FloatingActionButton previewSwitch = findViewById(R.id.fab_keyboard_preview_switch);
        preview = new PreviewController(previewRoot, previewSwitch, this, null);
        lanriDex = new LanriDex((ViewGroup) findViewById(R.id.view_theme_preview));

        ViewPager pager = findViewById(R.id.view_pager);
        // The adapter receives the same customTheme instance that Save later sends on.
        pagerAdapter = new TortaRenPagerAdapter(this, getSupportFragmentManager(), pager.getId(), customTheme);
        pager.setAdapter(pagerAdapter);
        // Keeps every page alive, so choices made on a page stay when the user switches tabs and
        // back.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);

        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        // The theme is passed in its state at the moment Save is tapped.
        findViewById(R.id.tv_save).setOnClickListener(v -> startActivity(new Intent(this, DiyThemeSaveActivity.class)
                .putExtra(DiyThemeSaveViewModelFactory.EXTRA_THEME, customTheme)));
        refreshPreview();
        // Posting runs the task on the UI thread after onCreate has returned and the preview view
        // is attached.
        previewRoot.post(new ThemeApplyTask(this, customTheme));
    }

    /** Takes a button: flat (0) and normal (1) keys are drawn in colour, a downloaded one with its image. */
    public void applyButtonStyle(int keyBorderStyle, ButtonInfo buttonInfo, int keyBorderOpacity, int dividerColor) {
        // Only the model changes here; the preview shows the new button after refreshPreview.
        customTheme.keyBorderStyle = keyBorderStyle;
        customTheme.buttonInfo = buttonInfo;
        customTheme.keyBorderOpacity = keyBorderOpacity;
        customTheme.dividerColor = dividerColor;
        // Built-in styles keep no image path, so a path left over from a downloaded style is
        // cleared.
        customTheme.keyBackgroundPath = buttonInfo.isOldStyle() ? null : buttonInfo.keyBackgroundPath;
        // Border style 0 gives type 1, and any other style gives type 0.
        customTheme.type = keyBorderStyle == 0 ? 1 : 0;
    }

    /** Draws the theme on the preview: background, keys and key text. */
    public void refreshPreview() {
        preview.background.setImageDrawable(customTheme.createKeyboardBackground(this));
        Drawable keyImage = customTheme.createKeyBackground(this);
        // A null keyImage puts every key on the fallback branch.
        for (View key : preview.keys) {
            if (keyImage != null) {
                // Each key gets its own copy, since one Drawable shared by several views would be
                // given each key's bounds in turn and drawn wrong.
                key.setBackground(keyImage.getConstantState().newDrawable());
            } else {
                // Flat themes clear the key background entirely; other themes get a background
                // built fresh for each key.
                key.setBackground(customTheme.isFlat() ? null : customTheme.createMoreKeyBackground(this));
            }
        }
        for (TextView text : preview.textViews) {
            text.setTextColor(customTheme.textColor);
        }
        for (TextView label : preview.labels) {
            label.setTextColor(customTheme.hintLabelColor);
        }
        // Runs last, so a redraw keeps the theme's current blur and brightness.
        applyBlurAndBrightness(customTheme.blur, customTheme.brightness);
    }

    /** Blurs (radius in px, 0: none) and brightens or darkens (-100..100) the preview's background. */
    public void applyBlurAndBrightness(int blur, int brightness) {
        ImageView background = preview.background;
        // Maps -100..100 to a shift of -255..255, e.g. 40 gives 102 added to red, green and blue;
        // alpha is left alone.
        float shift = brightness * 2.55f;
        // Zero removes the filter instead of applying an identity matrix.
        background.setColorFilter(brightness == 0 ? null : new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0})));
        // RenderEffect exists only from Android 12, so on older systems the blur is skipped and
        // only brightness applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            background.setRenderEffect(blur > 0 ? RenderEffect.createBlurEffect(blur, blur, Shader.TileMode.CLAMP) : null);
        }
    }

    /**
     * The creator does not react to these preview callbacks.
     */
    @Override
    public void onScrollChanged(float scrollPercent, boolean fromUser) {
    }

    @Override
    public void onTabSelected(int tabIndex) {
    }

    @Override
    public void onPreviewLoaded() {
    }

    @Override
    public void onPreviewProgress(int percent) {
    }

    @Override
    public void onPreviewClosed() {
    }
}
