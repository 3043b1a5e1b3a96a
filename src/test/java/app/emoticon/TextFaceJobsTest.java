package app.emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.textface.TextFaceFragment;
import emoticon.DownloadState;
import emoticondata.EmoticonStorage;

@RunWith(RobolectricTestRunner.class)
public class TextFaceJobsTest {

    private static RecyclerView listOf(androidx.fragment.app.Fragment page) {
        shadowOf(Looper.getMainLooper()).idle();
        return page.requireView().findViewById(R.id.contentContainer);
    }

    private static String button(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.btnAdd)).getText().toString();
    }

    @Test
    public void myDownloadsDeletesABundledFaceWhichTheStoreThenAddsAndApplies() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        textface.TextFaceFragment mine = new textface.TextFaceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView myList = listOf(mine);
        assertEquals(5, myList.getChildCount());
        mine.onVisibilityChanged(true);
        myList = listOf(mine);
        myList.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(4, listOf(mine).getChildCount());
        assertTrue(EmoticonStorage.getTitleList(true).contains("FACE"));

        TextFaceFragment store = new TextFaceFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, store).commitNow();
        RecyclerView storeList = listOf(store);
        assertEquals(5, storeList.getChildCount());
        assertEquals("Add", button(storeList, 0));
        assertEquals("Added", button(storeList, 1));

        storeList.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        EmoticonContentActivity detail = Robolectric.buildActivity(EmoticonContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Face", detail.binding.contentText.getText().toString());
        assertEquals(DownloadState.DOWNLOAD, detail.viewModel.state.getValue());
        assertEquals(View.VISIBLE, detail.binding.downloadButton.getVisibility());

        detail.binding.downloadButton.performClick();
        assertEquals(View.VISIBLE, detail.binding.progressLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DownloadState.ADDED, detail.viewModel.state.getValue());
        assertEquals(View.VISIBLE, detail.binding.completeView.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.firstActionText.getVisibility());
        store.onPageShow();
        assertEquals("Added", button(listOf(store), 0));

        detail.binding.firstActionText.performClick();
        Intent tryOut = shadowOf(detail).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryOut.getComponent().getClassName());
        assertEquals(13, tryOut.getIntExtra("key_tryout_type", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aStoredFaceIsListedWithTheBundledOnesAndItsDeletionRemovesItsRecord() throws Exception {
        com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity smile = new com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity();
        smile.title = "Smile";
        smile.imgUrl = "http://127.0.0.1:1/none.png";
        smile.arr.add("(^_^)");
        EmoticonStorage.addEmoticon(smile);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        textface.TextFaceFragment mine = new textface.TextFaceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView list = listOf(mine);
        assertEquals(6, list.getChildCount());
        assertEquals("Smile", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        mine.onVisibilityChanged(true);
        listOf(mine).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        for (int i = 0; i < 100 && EmoticonStorage.getEmoticon("Smile") != null; i++) {
            Thread.sleep(10);
        }
        assertEquals(null, EmoticonStorage.getEmoticon("Smile"));
        assertEquals(0, EmoticonStorage.getTitleList(false).size());
        assertEquals(5, listOf(mine).getChildCount());
    }
}
