/*
 * Builds and serves the tab pages of the theme editor: background, button style, button effect
 * when the feature flag allows it, and sound. Each page is created with the current CustomTheme2
 * values as arguments and with this adapter as its listener. The adapter also handles button-style
 * choices, turning a ButtonInfo into a key border style and an opacity for the activity. The
 * static lastPageIndex holds the index of the last page of the most recently built instance.
 */
package app.theme;

import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.FeatureFlags;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.tortaren.model.ButtonInfo;
import com.bralerix.tortaren.model.ButtonItem;

import java.util.ArrayList;

import theme.background.BackgroundFragment;
import theme.creator.fragment.ButtonEffectFragment;
import theme.creator.fragment.ButtonStyleFragment;
import theme.creator.fragment.SoundFragment;

public final class TortaRenPagerAdapter extends FragmentPagerAdapter implements BackgroundFragment.FragmentListener, ButtonAdapter.ButtonSelectionListener, ButtonEffectFragment.EffectListener, SoundFragment.SoundFragmentListener {
    public TortaRenActivity activity;
    public ArrayList<Pair<String, Fragment>> pages;
    /**
     * Static colour-to-opacity table, filled once when the class loads.
     */
    public static final SparseIntArray opacityByColor = new SparseIntArray();
    public CustomTheme2 theme;
    /**
     * Static, so every new instance overwrites it: 3 with four pages, 2 when the effect page is
     * left out; 3 before any instance exists.
     */
    public static int lastPageIndex = 3;
    public int viewPagerId;

    public TortaRenPagerAdapter(TortaRenActivity from, FragmentManager fm, int viewPagerId, CustomTheme2 theme) {
        super(fm);
        this.activity = from;
        this.viewPagerId = viewPagerId;
        this.theme = theme;
        boolean isEffectAvailable = FeatureFlags.isButtonEffectEnabled();
        this.pages = new ArrayList<>();
        // For the bundled default background, the asset path is used as the download URL, so the
        // background page receives that path.
        if ("file:///android_asset/images/theme/custom_background_1.webp".equals(this.theme.originalImagePath)) {
            this.theme.downloadUrl = this.theme.originalImagePath;
        }

        BackgroundFragment backgroundFragment = new BackgroundFragment();
        Bundle backgroundArgs = new Bundle();
        backgroundArgs.putString("download_url", this.theme.downloadUrl);
        backgroundFragment.setArguments(backgroundArgs);
        backgroundFragment.listener = this;
        this.pages.add(new Pair<>(this.activity.getString(R.string.background), backgroundFragment));

        int keyBorderStyle = this.theme.getKeyBorderStyle();
        ButtonInfo buttonInfo = this.theme.getButtonInfo();
        ButtonStyleFragment buttonStyleFragment = new ButtonStyleFragment();
        Bundle buttonArgs = new Bundle();
        buttonArgs.putInt("key_border_style", keyBorderStyle);
        buttonArgs.putParcelable("button_info", buttonInfo);
        buttonStyleFragment.setArguments(buttonArgs);
        buttonStyleFragment.styleListener = this;
        this.pages.add(new Pair<>(this.activity.getString(R.string.button), buttonStyleFragment));
        // When the flag is off the effect page is skipped and the sound page moves from index 3 to
        // index 2.
        if (isEffectAvailable) {
            ButtonEffectItem buttonEffect = this.theme.getButtonEffect();
            ButtonEffectFragment buttonEffectFragment = new ButtonEffectFragment();
            Bundle effectArgs = new Bundle();
            effectArgs.putParcelable("key_button_effect_item", buttonEffect);
            buttonEffectFragment.setArguments(effectArgs);
            buttonEffectFragment.effectListener = this;
            this.pages.add(new Pair<>(this.activity.getString(R.string.button_effect), buttonEffectFragment));
        }

        Sound sound = this.theme.getSound();
        SoundFragment soundFragment = new SoundFragment();
        Bundle soundArgs = new Bundle();
        soundArgs.putParcelable("key_sound_item", sound);
        soundFragment.setArguments(soundArgs);
        soundFragment.listener = this;
        this.pages.add(new Pair<>(this.activity.getString(R.string.title_sound), soundFragment));
        lastPageIndex = this.pages.size() - 1;
    }

    @Override
    public final int getCount() {
        // A null list is replaced by an empty one, so the count is 0 instead of throwing.
        if (this.pages == null) {
            this.pages = new ArrayList<>();
        }
        return this.pages.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions out of range return null instead of throwing.
        return this.pages != null && position >= 0 && position < this.pages.size() ? (Fragment) this.pages.get(position).second : null;
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, which matches the tag scheme getBackgroundFragment relies on.
        return (long) position;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.pages.get(position).first;
    }

    public final BackgroundFragment getBackgroundFragment() {
        // Tag FragmentPagerAdapter gives the fragment of page 0
        StringBuilder fragmentTag = new StringBuilder();
        fragmentTag.append("android:switcher:").append(this.viewPagerId).append(":").append(0);
        // Item id equals position, so id 0 is always the background page; the lookup returns null
        // until the pager has added that fragment.
        BackgroundFragment backgroundFragment = (BackgroundFragment) this.activity.getSupportFragmentManager().findFragmentByTag(fragmentTag.toString());
        return backgroundFragment;
    }

    /**
     * Called by ButtonAdapter.select. It marks the theme unsaved, falls back to the default
     * ButtonInfo when the item or its info is null, and passes style, info and opacity to the
     * activity.
     */
    @Override
	public void onButtonSelected(ButtonItem buttonItem) {
        CustomTheme2 currentTheme = this.theme;
        currentTheme.isSaved = false;
        ButtonInfo buttonInfo;
        if (buttonItem != null && buttonItem.getButtonInfo() != null) {
            buttonInfo = buttonItem.getButtonInfo();
        } else {
            buttonInfo = ButtonInfo.getDefault();
        }

        int keyBorderStyle;
        styleResolved: {
            // The flat id maps to 0, the normal id to 1 and any other id to 2.
            if (ButtonInfo.getFlat().id.equals(buttonInfo.id)) {
                keyBorderStyle = 0;
            } else {
                String selectedId = buttonInfo.id;
                String normalId = ButtonInfo.getNormal().id;
                if (normalId.equals(selectedId)) {
                    keyBorderStyle = 1;
                    break styleResolved;
                }

                keyBorderStyle = 2;
            }

        }

        // Opacity is kept unless the choice crosses between old and new styles. New to old sets 48
        // and old to new sets 255; for example, an old style at 200 switched to a new style
        // becomes 255.
        int opacity = this.theme.keyBorderOpacity;
        if (buttonInfo.isOldStyle() && !this.theme.getButtonInfo().isOldStyle()) {
            opacity = 48;
        } else if (!buttonInfo.isOldStyle() && this.theme.getButtonInfo().isOldStyle()) {
            opacity = 255;
        }

        // The divider colour passes through unchanged, and the preview is refreshed only after the
        // style has been applied.
        this.activity.applyButtonStyle(keyBorderStyle, buttonInfo, opacity, this.theme.dividerColor);
        this.activity.refreshPreview();
    }

    static {
        opacityByColor.append(-57505, 100);
        opacityByColor.append(-33024, 100);
        opacityByColor.append(-16730251, 78);
        opacityByColor.append(-16747777, 100);
        opacityByColor.append(-9746439, 100);
    }
}
