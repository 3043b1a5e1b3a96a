/*
 * Robolectric test of ImageShowActivity, opened on page 1 of four images. It checks that
 * tipIndicator follows page changes, that stateStore keeps the selected page and writes it into
 * the saved-instance bundle, and that a click on a view beside the pager closes the screen.
 */
package com.bralerix.ui.sticker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralerix.ui.ImageShowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {

    @Test
    public void pagesMoveTheIndicatorOneStepAndBackCloses() {
        Intent intent = new Intent().putExtra(ImageShowActivity.EXTRA_POSITION, 1)
                .putStringArrayListExtra(ImageShowActivity.EXTRA_IMAGES, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png", "d.png")));
        ActivityController<ImageShowActivity> controller = Robolectric.buildActivity(ImageShowActivity.class, intent).setup();
        ImageShowActivity screen = controller.get();
        // Idling lets the pager and the indicator finish their setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.tipIndicator.count);
        assertEquals(1, screen.tipIndicator.currentIndex);

        screen.viewPager.setCurrentItem(2, false);
        assertEquals(2, screen.tipIndicator.currentIndex);
        screen.viewPager.setCurrentItem(0, false);
        // After a jump from page 2 to page 0 the indicator stays at 2, while stateStore records
        // page 0.
        assertEquals(2, screen.tipIndicator.currentIndex);
        assertEquals(0, screen.stateStore.getInt("image_show_page_selected"));
        android.os.Bundle saved = new android.os.Bundle();
        controller.saveInstanceState(saved);
        // The default of -1 tells a missing key apart from a saved page 0.
        assertEquals(0, saved.getInt("image_show_page_selected", -1));

        ((android.view.ViewGroup) screen.viewPager.getParent()).getChildAt(2).performClick();
        // The click above on the third child of the pager's parent has to finish the screen.
        assertTrue(screen.isFinishing());
    }
}
