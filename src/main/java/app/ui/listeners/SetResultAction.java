/*
 * Kotlin callback that hands the received intent to its Sticker2ContentActivity as the activity
 * result, with result code 32768; it does not finish the activity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.bralerix.ui.Sticker2ContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetResultAction extends Lambda<Unit> implements Function1<Intent, Unit> {

    public SetResultAction(Sticker2ContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Intent intent) {
        this.activity.setResult(32768, intent);
        return Unit.INSTANCE;
    }

    public final Sticker2ContentActivity activity;
}
