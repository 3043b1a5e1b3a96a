/*
 * Gives typed access to twelve views of a tabbed screen under a CoordinatorLayout root. Among them
 * are an AppBarLayout, a TabLayout, a ViewPager2, a StatusPageView and a content frame. Everything
 * is set once in the constructor. The class finds no views itself, so the caller decides which
 * view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.widget.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;

public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RippleTextView rippleTextView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final AppCompatImageView toolbarIcon;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Several parameters share a type: ImageView twice and AppCompatImageView twice. Swapping two
     * of those compiles fine but wires a field to the wrong view, so keep the argument order in
     * step with the field list.
     */
    public MainTabsBinding(@NonNull CoordinatorLayout rootView,
                           @NonNull AppBarLayout appBarLayout, @NonNull ImageView backgroundImage,
                           @NonNull RippleTextView rippleTextView, @NonNull AppCompatImageView backButton,
                           @NonNull StatusPageView statusPage, @NonNull AppCompatImageView toolbarIcon,
                           @NonNull FrameLayout contentContainer, @NonNull TabLayout tabLayout,
                           @NonNull RelativeLayout headerLayout, @NonNull ViewPager2 viewPager,
                           @NonNull ImageView avatarImage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backgroundImage = backgroundImage;
        this.rippleTextView = rippleTextView;
        this.backButton = backButton;
        this.statusPage = statusPage;
        this.toolbarIcon = toolbarIcon;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.avatarImage = avatarImage;
    }

    /**
     * Returns the CoordinatorLayout passed as rootView, the outermost view of this binding.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
