/*
 * Runs the category and designer screens against the test content server. The first test opens the
 * category list, taps its first category and builds the themes screen from the queued intent. It
 * then builds one for a category with no themes and checks its empty layout and close button. The
 * second opens a designer's page and narrows its themes by a keyword through the designer item
 * click listener.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.ContentServerHolder;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /**
     * Robolectric lays nothing out by itself, so the list gets an exact 1080x1920 size before its
     * view holders are looked up.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aCategoryListsItsThemesAndAnEmptyOneShowsItsEmptyLayout() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        RecyclerView list = categories.findViewById(R.id.contentContainer);
        // The adapter may not be set until data arrives, hence the null check before counting the
        // 2 categories.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(categories).getNextStartedActivity();
        // The first category's key travels in the key_category extra; its screen is then expected
        // to list 4 themes.
        assertEquals("kb_popular", opened.getStringExtra("key_category"));

        CategoryThemesActivity popular = Robolectric.buildActivity(CategoryThemesActivity.class, opened).setup().get();
        RecyclerView themes = popular.findViewById(R.id.contentContainer);
        assertTrue(waitFor(() -> themes.getAdapter().getItemCount() == 4));
        assertEquals(View.VISIBLE, themes.getVisibility());

        // A category key for which no themes come back.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), CategoryThemesActivity.class).putExtra("key_category", "kb_none");
        CategoryThemesActivity empty = Robolectric.buildActivity(CategoryThemesActivity.class, none).setup().get();
        // The empty title's parent is the empty layout; it shows, and the list hides, once the
        // empty result arrives.
        assertTrue(waitFor(() -> ((View) empty.emptyTitle.getParent()).getVisibility() == View.VISIBLE));
        assertEquals(empty.getString(R.string.empty_data), empty.emptyTitle.getText().toString());
        assertEquals(View.GONE, empty.findViewById(R.id.contentContainer).getVisibility());
        empty.findViewById(R.id.iv_close).performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void theDesignerScreenListsTheDesignersThemesAndNarrowsThemByKeyword() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        Designer designer = new Designer();
        designer.key = "studio";
        designer.name = "Studio";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerActivity.class).putExtra("key_designer", (android.os.Parcelable) designer);
        DesignerActivity page = Robolectric.buildActivity(DesignerActivity.class, intent).setup().get();
        RecyclerView themes = page.findViewById(R.id.contentContainer);
        assertTrue(waitFor(() -> themes.getAdapter().getItemCount() == 2));
        // The listener is built directly on a bare ItemHolder with keyword fore; onClick gets
        // null, so the filtering does not depend on the clicked view.
        new app.ui.listeners.DesignerItemClickListener(new DesignerActivity.ItemHolder(new View(page), page), "fore").onClick(null);
        // Of the designer's 2 themes only Forest matches fore, leaving one row.
        assertEquals(1, themes.getAdapter().getItemCount());
        assertEquals("Forest", ((ForyouThumb) ((app.store.ThemeAdapter) themes.getAdapter()).themes.get(0)).name);
    }
}
