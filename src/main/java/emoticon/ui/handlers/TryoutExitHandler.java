/*
 * On true, starts the tryout keyboard screen with an empty string, a null argument and tryout type
 * 13, then finishes this activity; false does nothing.
 */
package emoticon.ui.handlers;

import android.content.Intent;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class TryoutExitHandler extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean exit = (Boolean) obj;
        // A null Boolean throws here before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(exit, "exit");
        if (exit) {
            Intent tryoutIntent = TryoutKeyboardActivity.intentFactory.newIntent(activity, "", null);
            tryoutIntent.putExtra("key_tryout_type", 13);
            // The new screen is started before this activity finishes, so the hand-off does not
            // leave a gap.
            activity.startActivity(tryoutIntent);
            // The flag is set to false before finish() is called, so any check of it while
            // finishing sees false.
            activity.interceptFinish = false;
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public TryoutExitHandler(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
