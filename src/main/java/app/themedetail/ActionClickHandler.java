/*
 * Wraps a no-argument callback as a one-argument Kotlin function so it can serve as a click
 * handler; the argument is ignored and Unit returned.
 */
package app.themedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionClickHandler extends Lambda implements Function1 {
    public final Function0<Unit> onClick;

    @Override
    public Unit invoke(Object invoke) {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public ActionClickHandler(Function0<Unit> onClick) {
        super(1);
        this.onClick = onClick;
    }
}
