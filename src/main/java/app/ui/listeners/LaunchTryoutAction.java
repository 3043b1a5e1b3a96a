/*
 * Kotlin one-argument callback for Sticker2ContentActivity: when passed true it opens
 * TryoutKeyboardActivity and finishes the current activity; when passed false it does nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchTryoutAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public LaunchTryoutAction(Sticker2ContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean exit) {
        // Unboxing a null Boolean here throws NullPointerException.
        boolean shouldExit = (boolean) exit;
        if (shouldExit) {
            // The intent is built with an empty string and null for the factory's other arguments,
            // then tagged with key_tryout_type 11.
            Intent intent = TryoutKeyboardActivity.intentFactory.newIntent(this.activity, "", null);
            intent.putExtra("key_tryout_type", 11);
            this.activity.startActivity(intent);
            Objects.requireNonNull(this.activity);
            this.activity.finish();
        }

        return Unit.INSTANCE;
    }

    public final Sticker2ContentActivity activity;
}
