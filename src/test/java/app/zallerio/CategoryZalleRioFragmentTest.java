package app.zallerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.zallerio.ZalleRioContentActivity;

import app.data.remote.ContentServerHolder;
import app.zallerio.binding.ZalleRioManager;
import status.CoolFontStatus;
import zallerio.ZalleRioFragment;

@RunWith(RobolectricTestRunner.class)
public class CategoryZalleRioFragmentTest {

    private static CategoryZalleRioFragment open() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryZalleRioFragment page = new CategoryZalleRioFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 100 && page.loading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void listsTheFontsOfTheContentServer() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        CategoryZalleRioFragment page = open();
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ｃｏｏｌ", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void withTheServerDownShowsAnErrorThatRetries() throws Exception {
        ContentServerHolder.INSTANCE.stop();
        CategoryZalleRioFragment page;
        TextView status;
        try {
            page = open();
            status = page.requireView().findViewById(R.id.empty_title);
            assertEquals(page.getString(R.string.stickers_store_error), status.getText().toString());
        } finally {
            ContentServerHolder.INSTANCE.restart();
        }
        status.performClick();
        for (int i = 0; i < 100 && page.loading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, page.fonts.size());
    }

    @Test
    public void aFontRowOpensItsDetailWhichAddsAndAppliesItAndMyFontsPageDeletesIt() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        CategoryZalleRioFragment page = open();
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        ZalleRioContentActivity detail = Robolectric.buildActivity(ZalleRioContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ｃｏｏｌ", detail.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.firstStateView.getVisibility());

        detail.binding.downloadButtonText.performClick();
        assertEquals(CoolFontStatus.ADDING, detail.status.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(100, detail.binding.downloadProgressBar.getProgress());
        assertEquals(View.VISIBLE, detail.binding.completedView.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.thirdStateView.getVisibility());
        assertEquals("Ｃｏｏｌ", ZalleRioManager.getInstance().getMyFonts().get(0).getPreview());

        detail.binding.applyButtonText.performClick();
        assertEquals("Ｃｏｏｌ", ZalleRioManager.getInstance().getAppliedFont());
        Intent tryOut = shadowOf(detail).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryOut.getComponent().getClassName());
        assertEquals(9, tryOut.getIntExtra("key_tryout_type", 0));
        assertEquals(true, detail.isFinishing());

        ZalleRioFragment mine = new ZalleRioFragment();
        page.getParentFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView rows = mine.requireView().findViewById(R.id.contentContainer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        mine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(0, ZalleRioManager.getInstance().getMyFonts().size());
        assertEquals(null, ZalleRioManager.getInstance().getAppliedFont());
    }
}
