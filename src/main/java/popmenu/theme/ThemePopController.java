package popmenu.theme;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.view.pop.PopViewGroup;

import popmenu.PopController;
import themelist.ThemeListAdapter;

/**
 * The theme pop of the theme board: a title over the list of keyboard themes. layoutSource tells
 * where the board was opened from ("toolbar" or the keyboard) and is handed to the list.
 */
public final class ThemePopController extends PopController {
    public String layoutSource;
    public ThemeListAdapter listAdapter;

    public void show(Context context, PopViewGroup container, String title) {
        dismiss(container);
        if (listAdapter == null) {
            listAdapter = new ThemeListAdapter();
        }
        listAdapter.layoutSource = layoutSource;
        LinearLayout pop = new LinearLayout(context);
        pop.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(listAdapter);
        pop.addView(titleView);
        pop.addView(list);
        container.addView(pop);
        popView = pop;
    }
}
