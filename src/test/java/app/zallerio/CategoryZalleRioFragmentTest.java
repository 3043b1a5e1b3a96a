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

import app.data.remote.ContentServerHolder;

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
}
