/*
 * Checks that the settings view model publishes its menu rows with the types in a fixed order, and
 * that the adapter hands the bound row to its click handler. Rows arrive asynchronously, so the
 * test polls the looper until the first list comes in. It then feeds that list to a new adapter
 * and clicks one row.
 */
package settingsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    @Test
    public void menuRowsLoadInOrderAndAClickHandsOnTheRow() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        SettingsViewModel viewModel = new SettingsViewModel(app);
        List<List<SettingsItem>> seen = new ArrayList<>();
        viewModel.items.observeForever(seen::add);
        // Polls up to 100 times with 20 ms of real time each, about 2 s, idling the main looper so
        // a posted value reaches the observer; it stops once one list is seen.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<SettingsItem> rows = seen.get(0);
        int[] types = new int[rows.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = rows.get(i).type;
        }
        // These are the row type codes in order; any change to the menu's rows or their order
        // breaks this check.
        assertEquals("[1, 3, 5, 6, 9, 11]", java.util.Arrays.toString(types));
        // Index 4 is the row of type 9, whose label is the About title string.
        assertEquals(app.getString(com.ikeyboard.theme.simple.chat.R.string.title_about), rows.get(4).iconText);

        SettingsAdapter adapter = new SettingsAdapter();
        adapter.items.addAll(rows);
        List<SettingsItem> clicked = new ArrayList<>();
        adapter.onItemClick = item -> {
            clicked.add(item);
            return Unit.INSTANCE;
        };
        // The holder is bound to row 4, the About row, so the click must hand back that very
        // object.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 1);
        adapter.onBindViewHolder(holder, 4);
        holder.itemView.performClick();
        assertSame(rows.get(4), clicked.get(0));
    }
}
