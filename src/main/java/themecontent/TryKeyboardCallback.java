/*
 * Given a theme name that is not blank, opens the keyboard tryout screen for that theme and closes
 * the current screen. Null or blank names do nothing.
 */
package themecontent;

import android.content.Intent;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TryKeyboardCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ThemeContentActivity activity;

    public TryKeyboardCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(String str) {
        onValue(str);
        return Unit.INSTANCE;
    }

    public final void onValue(String str) {
        boolean isLocked;
        if (!(str == null || StringsKt.isBlank(str))) {
            ThemeContentActivity themeContentActivity = this.activity;
            TryoutKeyboardActivity.IntentFactory companion = TryoutKeyboardActivity.intentFactory;
            // isLocked is true only when the launching intent's category extra equals the
            // localized for-you title; a missing extra gives null, which is never equal, so it is
            // false.
            isLocked = Intrinsics.areEqual(themeContentActivity.getIntent().getStringExtra("key_category_name"), this.activity.getString(R.string.title_category_foryou));
            Intent intent = new Intent(themeContentActivity, TryoutKeyboardActivity.class);
            // The tryout screen gets type "theme", the theme name, the locked flag and index -1.
            intent.putExtra("type", "theme");
            intent.putExtra("name", str);
            intent.putExtra("key_locked", isLocked);
            intent.putExtra("index", -1);
            themeContentActivity.startActivity(intent);
            // finish runs right after startActivity, so leaving the tryout screen does not bring
            // this screen back.
            this.activity.finish();
        }
    }
}
