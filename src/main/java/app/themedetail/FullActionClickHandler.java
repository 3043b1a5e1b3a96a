/*
 * Adapts a no-argument callback to a one-argument Kotlin function for the single-button page's
 * click listener, discarding the argument and returning Unit.
 */
package app.themedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FullActionClickHandler extends Lambda implements Function1 {
    public final Function0<Unit> onClick;

    @Override
    public Unit invoke(Object invoke) {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public FullActionClickHandler(Function0<Unit> onClick) {
        super(1);
        this.onClick = onClick;
    }
}
