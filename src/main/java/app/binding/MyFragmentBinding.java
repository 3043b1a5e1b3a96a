/*
 * Holds a layout's root LinearLayout, its title text, a CustomTabLayout and a ViewPager2, each set
 * once by the constructor. getRoot returns the LinearLayout, which is the view callers attach.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.widget.CustomTabLayout;

public final class MyFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored by position; nothing here connects the tabs to the pager, so any
     * pairing happens in the caller.
     */
    public MyFragmentBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView title, @NonNull CustomTabLayout tabs, @NonNull ViewPager2 pager) {
        rootLayout = root;
        titleText = title;
        tabLayout = tabs;
        viewPager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
