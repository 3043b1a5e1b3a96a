/*
 * Runs the sticker store activity against the test content server. It lists the groups, opens a
 * group's detail for a result and saves the group from there. It then feeds the result back so the
 * store's row shows it as added. StickerManager is emptied first because it is shared across the
 * process.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.Sticker2StoreActivity;
import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.data.remote.ContentServerHolder;
import app.manager.StickerManager;

@RunWith(RobolectricTestRunner.class)
public class OldStickerStoreTest {

    @Test
    public void storeListsServerGroupsAndAGroupIsAddedFromItsDetail() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        StickerManager.getInstance().setGroups(null);
        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreActivity.class).setup().get();
        // The list page is the fragment hosted in the store's content container.
        AllStickersFragment page = (AllStickersFragment) store.getSupportFragmentManager().findFragmentById(R.id.sticker2_store_content);
        waitFor(() -> page.adapter.getDataCount() > 0);
        RecyclerView list = page.stickerList.getRecyclerView();
        assertEquals(3, page.adapter.getDataCount());
        // Three groups make a short, last page: load-more stays off and the bottom button keeps its room.
        assertNull(page.stickerList.autoMoreRecyclerView.loadMoreScrollListener);
        // The bottom padding equals the bottom button's height, so the last row is not hidden
        // behind it.
        assertEquals(store.getResources().getDimensionPixelSize(R.dimen.category_bottom_btn_height), list.getPaddingBottom());
        assertEquals("Cats", ((TextView) list.getChildAt(0).findViewById(R.id.group_name)).getText().toString());

        // Clicking the first row, Cats, starts the detail activity for a result; the detail is
        // then built from that intent.
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(Sticker2ContentActivity.class.getName(), opened.intent.getComponent().getClassName());

        Sticker2ContentActivity detail = Robolectric.buildActivity(Sticker2ContentActivity.class, opened.intent).setup().get();
        assertEquals(4, detail.stickerAdapter.getItemCount());
        assertEquals("4 stickers", detail.binding.subtitleView.getText().toString());
        // The action button saves the group. The test waits for the progress bar to reach 100 and
        // for a result intent to be set, since saving is asynchronous.
        detail.binding.actionButton.performClick();
        waitFor(() -> detail.binding.saveProgress.getProgress() == 100);
        waitFor(() -> shadowOf(detail).getResultIntent() != null);
        assertEquals("grp_1", StickerManager.getInstance().getAddedStickers(detail).get(0).key);
        // The result carries code 32768 and the saved group under "group"; the button text then
        // changes to apply.
        assertEquals(32768, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals("grp_1", ((StickerGroup) result.getParcelableExtra("group")).key);
        assertEquals(detail.getString(R.string.sticker2_apply), detail.binding.actionButton.getText().toString());

        // Hands the detail's result back to the store, the way the activity result would arrive.
        // The looper is drained so the row rebinds with the added label.
        shadowOf(store).receiveResult(opened.intent, 32768, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.adapter.installedKeys.contains("grp_1"));
        assertEquals(store.getString(R.string.sticker2_added),
                ((TextView) list.getChildAt(0).findViewById(R.id.group_add)).getText().toString());
    }
}
