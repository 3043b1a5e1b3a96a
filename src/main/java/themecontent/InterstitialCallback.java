/*
 * A shared single-instance Boolean callback with an empty handler, so calling it changes nothing
 * on screen.
 */
package themecontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterstitialCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final InterstitialCallback instance = new InterstitialCallback();

    @Override
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public InterstitialCallback() {
        super(1);
    }

    public final void invoke(boolean value) {
    }
}
