/*
 * Checks that the sticker my-downloads page lists every added group and deletes one in edit mode.
 * Two groups are added through the shared StickerManager before the page is created. The page
 * therefore reads them on its first load, and the main looper is drained after each step so the
 * list is bound before it is read.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2.StickerGroup;
import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.manager.StickerManager;

@RunWith(RobolectricTestRunner.class)
public class StickerFragmentTest {

    @Test
    public void listsAddedPacksAndDeletesOneInEditMode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The store is one per process; each test starts from an empty one.
        StickerManager.getInstance().setGroups(null);
        // Each group's name is its key, so rows can be matched to keys.
        for (String key : new String[] {"cats", "dogs"}) {
            StickerGroup group = new StickerGroup();
            group.key = key;
            group.name = key;
            StickerManager.getInstance().add(activity, group);
        }
        StickerFragment page = new StickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        // One row for each added group.
        assertEquals(2, list.getChildCount());

        // Edit mode shows the delete icon on each row. The looper is drained so the rows rebind
        // before the icon is checked.
        page.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        View delete = list.getChildAt(0).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the first row removes cats from the manager's list and from the page's items,
        // leaving dogs first; rows follow the order the groups were added.
        assertEquals(1, StickerManager.getInstance().getAddedStickers(activity).size());
        assertEquals("dogs", page.items.get(0).key);
    }
}
