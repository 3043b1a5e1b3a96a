/*
 * Hosts a tabbed ViewPager2 of seven download-management pages (themes, saved wallpapers, DIY,
 * stickers, ZalleRio, sounds, text faces) and logs a "download_page" show event whenever a page is
 * selected. setupViews builds the page list once, hands that same list to MyDownloadPagerAdapter,
 * links the tab strip through TabLayoutMediator and registers pageChangeCallback. The callback
 * keeps currentPage in step with the visible page, and getPageKey turns currentPage into an
 * analytics key. setEditMode switches the title between edit and done and locks paging while
 * editing; onStop always drops back to non-edit mode.
 */
package app.download.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.sticker.DiyFragment;
import app.sticker.StickerFragment;
import app.sticker.ThemeFragment;

import app.binding.MyFragmentBinding;
import app.ui.listeners.BaseTrackFragment;
import app.util2.TabTextStyleListener;
import app.util2.TabTextStyles;

import base.BaseBindingFragment;

import com.applovin.exoplayer2.a.TabTitlesOrRefreshTask;
import com.google.android.material.search.ScreenClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.widget.CustomTabLayout;

import zallerio.ZalleRioFragment;

import kotlin.Pair;

import java.util.ArrayList;

import sound.SoundFragment;

import textface.TextFaceFragment;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.manager.WallpaperManagerFragment;

public final class MyDownloadFragment extends BaseBindingFragment {
    /**
     * Page used for the analytics key and the visibility hook; preset to the theme page in
     * setupViews, then replaced on each page selection, and null while the wallpaper page is shown
     * because that page is not a BaseTrackFragment.
     */
    public BaseTrackFragment currentPage;
    public MyDownloadPagerAdapter fragmentPagerAdapter;
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Set back to false in onStop together with leaving edit mode.
     */
    public boolean editing;

    public static final Companion companion = new Companion();


    /**
     * Pages in tab order, filled only by setupViews; the pager adapter reads this same list, so a
     * ViewPager2 position indexes straight into it.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();


    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Positions follow the order in setupViews: for example, 1 is the wallpaper manager,
            // which gives a null currentPage and no event, and 3 is the sticker page, which logs
            // with key "sticker".
            Object page = fragments.get(position);
            currentPage = page instanceof BaseTrackFragment ? (BaseTrackFragment) page : null;
            String pageKey = getPageKey();
            // Pages that getPageKey does not map (null key) are never reported.
            if (!TextUtils.isEmpty(pageKey)) {
                getContext();
                EventLogger.reportEvent("download_page", pageKey, "show", null);
            }
        }
    };

    /**
     * Enters or leaves edit mode for whichever page the pager currently shows, updating the title
     * label and colour and the page's visibility flag. All binding accesses go through
     * checkNotNull, so the call throws if the view binding is null.
     */
    public final void setEditMode(boolean edit) {
        // The saved-wallpapers page is not a BaseTrackFragment; its edit hook is initView.
        Fragment shown = fragments.get(((MyFragmentBinding) this.binding).viewPager.getCurrentItem());
        if (shown instanceof WallpaperManagerFragment && shown.isAdded()) ((WallpaperManagerFragment) shown).initView(edit);
        String label;
        int textColor;
        if (edit) {
            label = getResources().getString(R.string.menu_done);
            Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.menu_done)");
            textColor = R.color.actionMenuTextColor;

            BaseTrackFragment baseTrackFragment = currentPage;
            if (baseTrackFragment != null) {
                baseTrackFragment.onVisibilityChanged(true);
            }
            MyFragmentBinding binding = (MyFragmentBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            // Swiping and tab scrolling are both turned off so the user cannot move to another
            // page while edit mode is on; the else branch turns them back on.
            binding.viewPager.setUserInputEnabled(false);
            MyFragmentBinding binding2 = (MyFragmentBinding) this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.tabLayout.setScroll(false);
        } else {
            label = getString(R.string.menu_edit);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.menu_edit)");
            textColor = R.color.my_download_edit_text_color;

            BaseTrackFragment page = currentPage;
            if (page != null) {
                page.onVisibilityChanged(false);
            }
            MyFragmentBinding binding3 = (MyFragmentBinding) this.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.viewPager.setUserInputEnabled(true);
            MyFragmentBinding binding4 = (MyFragmentBinding) this.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.tabLayout.setScroll(true);
        }
        MyFragmentBinding binding5 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding5);
        // The title text acts as the toggle's label, reading done while editing and edit
        // otherwise, each with its own colour resource.
        binding5.titleText.setText(label);
        MyFragmentBinding binding6 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.titleText.setTextColor(ContextCompat.getColor(requireActivity(), textColor));
    }

    @Override // base.BaseBindingFragment
    public ViewBinding createViewBinding(LayoutInflater layInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layInflater, "inflater");
        View view = layInflater.inflate(R.layout.my_fragment, parent, false);
        int i = R.id.editContent;
        AppCompatTextView editContentView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (editContentView != null) {
            i = R.id.tabLayout;
            CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, i);
            if (tabLayout != null) {
                i = R.id.toolbar_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.viewPager2;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, i);
                    if (viewPager != null) {
                        return new MyFragmentBinding((LinearLayout) view, editContentView, tabLayout, viewPager);
                    }
                }
            }
        }
        // Here i still holds the ID of the first lookup that came back null, so the exception
        // names that exact missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.BaseBindingFragment
    public void setupViews() {
        MyFragmentBinding binding = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.titleText.setOnClickListener(new ScreenClickListener(this, 5));
        final ThemeFragment themeFragment = new ThemeFragment();
        final StickerFragment stickerFragment = new StickerFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt("extra_source_type", 2);
        stickerFragment.setArguments(bundle);
        stickerFragment.onVisibilityChanged(false);
        this.fragments.add(themeFragment);
        Bundle bundle3 = new Bundle();
        WallpaperManagerFragment wallpaperManagerFragment = new WallpaperManagerFragment();
        wallpaperManagerFragment.setArguments(bundle3);
        this.fragments.add(wallpaperManagerFragment);
        this.fragments.add(new DiyFragment());
        this.fragments.add(stickerFragment);
        this.fragments.add(new ZalleRioFragment());
        this.fragments.add(new SoundFragment());
        this.fragments.add(new TextFaceFragment());
        // Seeded so getPageKey and setEditMode have a page before the first selection callback
        // arrives.
        this.currentPage = themeFragment;
        ArrayList<Fragment> list = this.fragments;
        this.fragmentPagerAdapter = new MyDownloadPagerAdapter(this, list);
        MyFragmentBinding binding2 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.viewPager.setAdapter(this.fragmentPagerAdapter);
        MyFragmentBinding binding3 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding3);
        CustomTabLayout customTabLayout = binding3.tabLayout;
        MyFragmentBinding binding4 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding4);
        ViewPager2 viewPager = binding4.viewPager;
        TabTitlesOrRefreshTask tabConfigurationStrategy = new TabTitlesOrRefreshTask(this, 5);
        // Tab titles come from the strategy object built with this fragment; the mediator only
        // links tabs to pages once attach is called below.
        this.tabLayoutMediator = new TabLayoutMediator(customTabLayout, viewPager, tabConfigurationStrategy);
        MyFragmentBinding binding5 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding5);
        TabLayout tabLayout = binding5.tabLayout;
        MyFragmentBinding binding6 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding6);
        CustomTabLayout tabLayout2 = binding6.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabLayout");
        Pair<Integer, Integer> textColorPair = TabTextStyles.getTextColorPair();
        Pair<Float, Float> textSizePair = TabTextStyles.textSizePair;
        Pair<Float, Float> selectedTextSizePair = TabTextStyles.textSizePair;
        // Restyles tab text on selection changes using the shared colour pair.
        TabTextStyleListener listener = new TabTextStyleListener(tabLayout2, textColorPair);
        tabLayout.addOnTabSelectedListener(listener);
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }
        // TabLayoutMediator.attach requires the pager to already have an adapter, so it must stay
        // after setAdapter above.
        mediator.attach();
        MyFragmentBinding binding7 = (MyFragmentBinding) this.binding;
        Intrinsics.checkNotNull(binding7);
        // Registered last, so every later selection updates currentPage and logs its show event.
        binding7.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
    }

    @Override // base.BaseBindingFragment, androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        this.editing = false;
        setEditMode(false);
    }

    /**
     * Maps currentPage's concrete type to its analytics key by checking each tracked page class in
     * turn. It returns null for a null page or any other type.
     */
    public final String getPageKey() {
        BaseTrackFragment baseTrackFragment = this.currentPage;
        if (baseTrackFragment instanceof ThemeFragment) {
            return "theme";
        }
        if (baseTrackFragment instanceof StickerFragment) {
            return "sticker";
        }
        if (baseTrackFragment instanceof DiyFragment) {
            return "diy";
        }
        if (baseTrackFragment instanceof ZalleRioFragment) {
            return "zallerio";
        }
        if (baseTrackFragment instanceof SoundFragment) {
            return "sound";
        }
        if (baseTrackFragment instanceof TextFaceFragment) {
            return "textface";
        }
        return null;
    }


    public static final class Companion {
    }
}
