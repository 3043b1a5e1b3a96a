package adunits;

import android.app.Activity;
import android.content.Intent;

import com.bralerix.ui.entry.EntryActivity;

/** Leaves the DIY screens for the main screen, closing the screens opened above it. */
public final class ThemeNavigator {
    private ThemeNavigator() {
    }

    public static void navigate(Activity activity) {
        Intent intent = new Intent().setClassName(activity, EntryActivity.MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
