/*
 * Checks that deleting a sticker pack on the my-downloads page clears the added mark on the same
 * pack in the main activity's sticker store tab. The test adds a pack before MainActivity starts,
 * then opens the store tab and confirms the first pack is marked added. It then deletes the pack
 * from the my-downloads tab and switches back. The same store page instance is read before and
 * after, so its list must be updated in place.
 */
package app.sticker;

import static testsupport.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.ui.list.StickerResViewItem;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.MyFragmentBinding;
import app.data.remote.ContentServerHolder;
import app.manager.StickerManager;
import sticker.list.StickerListFragment;

@RunWith(RobolectricTestRunner.class)
public class StickerRemovedMarkTest {

    private static StickerListFragment storePage(MainActivity main) {
        // Returns null until the sticker tab's fragment is added. After that it returns its child
        // tagged "f0", the first page in ViewPager2's fragment tags.
        return main.stickerFragment.isAdded() ? (StickerListFragment) main.stickerFragment.getChildFragmentManager().findFragmentByTag("f0") : null;
    }

    private static boolean firstPackAdded(StickerListFragment page) {
        // Reads the added flag of the first item in the store page's view model list.
        return ((StickerResViewItem) page.getViewModel().itemsLiveData.getValue().get(0)).isAdded();
    }

    @Test
    public void aPackDeletedInMyDownloadsLosesItsAddedMarkInCustomizePlus() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        // Committed before MainActivity is built, so the activity reads true when it starts.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        StickerManager.getInstance().setGroups(null);
        StickerGroup cats = new StickerGroup();
        cats.key = "stk_1";
        cats.name = "Cats";
        // Adds the pack whose key matches the store's first item, so that item starts marked as
        // added.
        StickerManager.getInstance().add(ApplicationProvider.getApplicationContext(), cats);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2, false);
        waitFor(() -> storePage(main) != null && storePage(main).getViewModel().itemsLiveData.getValue() != null);
        StickerListFragment store = storePage(main);
        assertEquals(true, firstPackAdded(store));

        main.selectTab(3, false);
        // Waits until the my-downloads tab has its binding and at least four pages, then moves its
        // pager to page 3, the sticker page.
        waitFor(() -> main.myFragment.binding != null && main.myFragment.fragments.size() > 3);
        ((MyFragmentBinding) main.myFragment.binding).viewPager.setCurrentItem(3, false);
        StickerFragment mine = (StickerFragment) main.myFragment.fragments.get(3);
        waitFor(() -> !mine.items.isEmpty());
        mine.onVisibilityChanged(true);
        RecyclerView rows = mine.requireView().findViewById(R.id.contentContainer);
        waitFor(() -> rows.getChildCount() > 0);
        View delete = rows.getChildAt(0).findViewById(R.id.ivDelete);
        // Deletes the only added pack. Returning to the store tab must clear the mark, so the test
        // polls for it.
        delete.performClick();
        main.selectTab(2, false);
        waitFor(() -> !firstPackAdded(store));
        assertEquals(false, firstPackAdded(store));
    }
}
