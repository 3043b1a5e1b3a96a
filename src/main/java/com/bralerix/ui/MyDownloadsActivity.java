/*
 * Builds a scrollable tab strip over a ViewPager in code, with seven fragments in a fixed order.
 * The tab titles come from R.array.my_download_tabs by index. Page and tab listeners are attached,
 * and the first tab is chosen by a runnable posted after layout. currentPage starts at the first
 * page, and getCurrentPageName maps its class to an event key.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.sticker.DiyFragment;
import app.sticker.StickerFragment;
import app.sticker.ThemeFragment;
import app.ui.listeners.DownloadTabSelectRunnable;
import app.ui.listeners.MyDownloadsPageListener;
import app.ui.listeners.MyDownloadsTabListener;
import sound.SoundFragment;
import textface.TextFaceFragment;
import wallpaper.manager.WallpaperManagerFragment;
import zallerio.ZalleRioFragment;

/**
 * The user's downloads as a screen of its own (opened from the keyboard): one tab per kind, in
 * the order of R.array.my_download_tabs. The extra "extra_screen" picks the first tab ("theme" or
 * "emoticon").
 */
public final class MyDownloadsActivity extends AppCompatActivity {
    public static final String EXTRA_SCREEN = "extra_screen";

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * A page's index ties it to its title in R.array.my_download_tabs, and the "emoticon" start
     * screen relies on TextFaceFragment being last.
     */
    public final List<Fragment> pages = new ArrayList<>();
    /**
     * This starts as the first page, and getCurrentPageName reads it.
     */
    public Fragment currentPage;

    public static Intent newIntent(Context context, String screenName) {
        return new Intent(context, MyDownloadsActivity.class).putExtra(EXTRA_SCREEN, screenName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages.add(new ThemeFragment());
        pages.add(new WallpaperManagerFragment());
        pages.add(new DiyFragment());
        StickerFragment stickerFragment = new StickerFragment();
        Bundle arguments = new Bundle();
        // The sticker tab gets extra_source_type 2 through its arguments before it is added to the
        // pages.
        arguments.putInt("extra_source_type", 2);
        stickerFragment.setArguments(arguments);
        pages.add(stickerFragment);
        pages.add(new ZalleRioFragment());
        pages.add(new SoundFragment());
        pages.add(new TextFaceFragment());
        currentPage = pages.get(0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(this);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = new ViewPager(this);
        // FragmentPagerAdapter places its fragments in the pager's container, so the pager needs a
        // real id, and generateViewId supplies a unique one.
        viewPager.setId(View.generateViewId());
        // The tab strip is MATCH_PARENT by WRAP_CONTENT. The pager has a height of 0 and a weight
        // of 1, so it fills the rest of the height.
        root.addView(tabLayout, new LinearLayout.LayoutParams(-1, -2));
        root.addView(viewPager, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);

        String[] titles = getResources().getStringArray(R.array.my_download_tabs);
        // With this behaviour, only the visible fragment is resumed, and the others stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // If there are fewer titles than pages, the extra tabs get an empty title instead
                // of an index error: with 6 titles, the seventh tab is blank.
                return position < titles.length ? titles[position] : "";
            }
        });
        // setupWithViewPager creates the tabs from the adapter's titles and keeps the tab
        // selection in step with the pages.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new MyDownloadsPageListener(this));
        tabLayout.addOnTabSelectedListener(new MyDownloadsTabListener(this));
        // "emoticon" maps to index 6, the last of the seven pages. Any other value, or a missing
        // extra, maps to 0.
        int first = "emoticon".equals(getIntent().getStringExtra(EXTRA_SCREEN)) ? pages.size() - 1 : 0;
        // Posting the selection makes it happen after the pager's first layout.
        viewPager.post(new DownloadTabSelectRunnable(this, first));
    }

    /** The event key of the page shown, or null for a page without one (the wallpaper tab). */
    public String getCurrentPageName() {
        Fragment page = currentPage;
        if (page instanceof ThemeFragment) {
            return "theme";
        }
        if (page instanceof StickerFragment) {
            return "sticker";
        }
        if (page instanceof DiyFragment) {
            return "diy";
        }
        if (page instanceof ZalleRioFragment) {
            return "zallerio";
        }
        if (page instanceof SoundFragment) {
            return "sound";
        }
        if (page instanceof TextFaceFragment) {
            return "textface";
        }
        // This is also the result when currentPage is null, because instanceof is false for null.
        return null;
    }
}
