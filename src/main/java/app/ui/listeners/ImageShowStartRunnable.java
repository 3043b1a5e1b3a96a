/*
 * Runnable that resumes the image viewer's postponed enter transition and then starts tracking
 * page swipes. On each selected page it moves the tip indicator one place with an animation and
 * records the new position both on the activity and in its state store.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import animation.IndicatorBackwardListener;
import animation.IndicatorForwardListener;
import com.bralerix.inputmethod.keyboard.ui.view.widget.TipIndicator;
import com.bralerix.ui.ImageShowActivity;

public final class ImageShowStartRunnable implements Runnable {

    public final ImageShowActivity activity;

    public ImageShowStartRunnable(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.supportStartPostponedEnterTransition();
        activity.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // The step is decided by the difference from the previously recorded position, so
                // currentPosition is updated only after this comparison. A jump of more than one
                // page, for example from 1 to 4, leaves the indicator where it was.
                if (position - activity.currentPosition == 1) {
                    TipIndicator indicator = activity.tipIndicator;
                    // Forward steps stop at the last index, count - 1. With a count of 5 and an
                    // index of 4, the swipe does not move the indicator.
                    if (indicator.currentIndex < indicator.count - 1) {
                        indicator.currentIndex++;
                        // Old update listeners are removed first, so only the listener for the
                        // current direction drives the shared animator.
                        indicator.animator.removeAllUpdateListeners();
                        indicator.animator.addUpdateListener(new IndicatorForwardListener(indicator));
                        indicator.animator.start();
                    }
                } else if (position - activity.currentPosition == -1) {
                    TipIndicator indicator = activity.tipIndicator;
                    // Backward steps stop at index 0.
                    if (indicator.currentIndex != 0) {
                        indicator.currentIndex--;
                        indicator.animator.removeAllUpdateListeners();
                        indicator.animator.addUpdateListener(new IndicatorBackwardListener(indicator));
                        indicator.animator.start();
                    }
                }
                activity.currentPosition = position;
                // The selected page is kept in the activity's state store under
                // image_show_page_selected as well as in memory.
                activity.stateStore.putInt("image_show_page_selected", position);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
    }
}
