/*
 * Builds a full-screen image pager in code: a ViewPager of Glide-loaded ImageViews, a 24dp
 * TipIndicator along the bottom and a back button in the top-left corner. The start page comes
 * from the intent and is replaced by saved state when there is any. stateStore mirrors that page,
 * and onSaveInstanceState copies stateStore into the outgoing bundle. The enter transition is
 * postponed, and two runnables are posted so that they run after the first layout.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.inputmethod.keyboard.ui.view.widget.TipIndicator;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;

import app.ui.listeners.ImageShowBackListener;
import app.ui.listeners.ImageShowPageRunnable;
import app.ui.listeners.ImageShowStartRunnable;

/**
 * Shows images (extra "images", paths or addresses) one a page, from extra "position", with a
 * tip indicator of the pages and a back button. The selected page is kept in stateStore across a
 * recreation.
 */
public class ImageShowActivity extends BaseActivity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    public ViewPager viewPager;
    public TipIndicator tipIndicator;
    public int currentPosition;
    public final Bundle stateStore = new Bundle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits until it is started again, which leaves time for the posted
        // runnables to run after layout.
        supportPostponeEnterTransition();
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing extra becomes an empty list, so the pager and the indicator both have a count
        // of 0.
        final ArrayList<String> pages = images != null ? images : new ArrayList<>();
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (savedInstanceState != null) {
            // A saved page takes precedence over the intent's position, and the intent's position
            // is the fallback when that key is absent.
            currentPosition = savedInstanceState.getInt("image_show_page_selected", currentPosition);
        }
        // Seeding stateStore here means a save that happens before any page change still records
        // the start page.
        stateStore.putInt("image_show_page_selected", currentPosition);
        FrameLayout root = new FrameLayout(this);
        viewPager = new ViewPager(this);
        // A fixed id lets the framework save and restore the pager's own state when the activity
        // is recreated.
        viewPager.setId(R.id.image_show_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, so the identity comparison is
                // the whole check.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Glide.with(image) ties the load to the view, and pages.get takes each entry as a
                // path or an address string.
                Glide.with(image).load(pages.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view that instantiateItem returned keeps only the pages the pager
                // holds in the container.
                container.removeView((View) object);
            }
        });
        // ViewPager clamps the index, so position 5 with 3 images shows page 2. The false argument
        // skips the scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        root.addView(viewPager);
        tipIndicator = new TipIndicator(this);
        tipIndicator.count = pages.size();
        // The height converts 24dp to pixels: at a density of 2.0, 24 × 2.0 gives 48px.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        // The indicator is added after the pager, and FrameLayout draws later children on top, so
        // it overlays the pager at the bottom.
        root.addView(tipIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        Button back = new Button(this);
        back.setText(R.string.image_show_back);
        back.setOnClickListener(new ImageShowBackListener(this));
        // With no gravity set, the button sits at the top-left, above both earlier children.
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Posting these calls delays them until after setContentView and the first layout pass.
        tipIndicator.post(new ImageShowPageRunnable(this));
        viewPager.post(new ImageShowStartRunnable(this));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Calling putAll after super adds stateStore's keys, including the selected page, to the
        // framework's saved state.
        outState.putAll(stateStore);
    }
}
