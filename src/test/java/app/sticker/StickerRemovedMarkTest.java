package app.sticker;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.binding.TabPagerBinding2;
import app.data.remote.ContentServerHolder;
import app.manager.StickerManager;
import sticker.list.StickerListFragment;

@RunWith(RobolectricTestRunner.class)
public class StickerRemovedMarkTest {

    private static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private static boolean firstPackAdded(StickerListFragment page) {
        return ((StickerResViewItem) page.getViewModel().itemsLiveData.getValue().get(0)).isAdded();
    }

    @Test
    public void aPackDeletedInMyDownloadsLosesItsAddedMarkInCustomizePlus() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        StickerManager.getInstance().setGroups(null);
        StickerGroup cats = new StickerGroup();
        cats.key = "stk_1";
        cats.name = "Cats";
        StickerManager.getInstance().add(ApplicationProvider.getApplicationContext(), cats);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2, false);
        StickerListFragment store = null;
        for (int i = 0; i < 100 && (store == null || store.getViewModel().itemsLiveData.getValue() == null); i++) {
            run(100);
            store = (StickerListFragment) main.stickerFragment.getChildFragmentManager().findFragmentByTag("f0");
        }
        assertEquals(true, firstPackAdded(store));

        main.selectTab(3, false);
        run(300);
        ((TabPagerBinding2) main.myFragment.binding).viewPager.setCurrentItem(3, false);
        StickerFragment mine = (StickerFragment) main.myFragment.fragments.get(3);
        for (int i = 0; i < 100 && mine.items.isEmpty(); i++) {
            run(100);
        }
        mine.onVisibilityChanged(true);
        run(100);
        RecyclerView rows = mine.requireView().findViewById(R.id.contentContainer);
        View delete = rows.getChildAt(0).findViewById(R.id.ivDelete);
        delete.performClick();
        main.selectTab(2, false);
        for (int i = 0; i < 100 && firstPackAdded(store); i++) {
            run(100);
        }
        assertEquals(false, firstPackAdded(store));
    }
}
