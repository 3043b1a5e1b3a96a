/*
 * A one-argument function object tied to a DiyThemeSaveActivity. It unboxes a Boolean, hands it to
 * the activity and returns Unit.
 */
package theme.button;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Forwards the exit flag to handleTryoutResult. A null flag throws before the activity is touched.
 */
public final class ExitHandler extends Lambda implements Function1 {

    public final DiyThemeSaveActivity activity;

    public ExitHandler(DiyThemeSaveActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        final Boolean exit = (Boolean) p1;
        final DiyThemeSaveActivity diyThemeSaveActivity = activity;
        // The check comes before unboxing, so a null fails with a message naming exit rather than
        // a plain unboxing error.
        Intrinsics.checkNotNull(exit, "exit");
        final boolean booleanValue = exit;
        diyThemeSaveActivity.handleTryoutResult(booleanValue);
        return Unit.INSTANCE;
    }
}
