/*
 * Holds direct references to the main screen's views, so callers reach them without lookups. The
 * views are a CoordinatorLayout root, an app bar with toolbar and partner icons, a ripple text, a
 * background image, a status page, content and bottom frames, and a tab layout beside a view
 * pager. The constructor takes every view already resolved and stores it in a final field. getRoot
 * hands the root back to whoever attaches the screen. No field is checked here: the @NonNull marks
 * only state that a view must be passed for each slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.view.LanriDexView;
import com.bralerix.widget.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LanriDexView lanriDex;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView toolbarIcon;
    @NonNull
    public final RippleTextView rippleText;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final StatusPageView statusPage;
    @NonNull
    public final AppCompatImageView diyButton;
    @NonNull
    public final AppCompatImageView partnerEntryIcon;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * tabLayout and viewPager are held as independent references, and nothing here connects the
     * tabs to the pager pages, so any pairing is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each argument is assigned to the field of the same name. Because the fields are final, the
     * binding points at the same thirteen views for its whole lifetime.
     */
    public MainScreenBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull LanriDexView lanriDex,
                              @NonNull AppBarLayout appBar,
                              @NonNull AppCompatImageView toolbarIcon,
                              @NonNull RippleTextView rippleText,
                              @NonNull AppCompatImageView backgroundImage,
                              @NonNull StatusPageView statusPage,
                              @NonNull AppCompatImageView diyButton,
                              @NonNull AppCompatImageView partnerEntryIcon,
                              @NonNull FrameLayout contentFrame,
                              @NonNull TabLayout tabLayout,
                              @NonNull FrameLayout bottomFrame,
                              @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.lanriDex = lanriDex;
        this.appBar = appBar;
        this.toolbarIcon = toolbarIcon;
        this.rippleText = rippleText;
        this.backgroundImage = backgroundImage;
        this.statusPage = statusPage;
        this.diyButton = diyButton;
        this.partnerEntryIcon = partnerEntryIcon;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.bottomFrame = bottomFrame;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The CoordinatorLayout is returned as a plain View, the type the ViewBinding contract
        // declares.
        return rootView;
    }

}
