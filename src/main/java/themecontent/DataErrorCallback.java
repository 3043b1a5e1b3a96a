/*
 * A shared single-instance callback that shows a short network-error toast when given true. It
 * uses the application context, so it holds no activity.
 */
package themecontent;

import android.widget.Toast;

import com.ikeyboard.theme.simple.chat.R;

import app.context.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DataErrorCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DataErrorCallback instance = new DataErrorCallback();

    @Override
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public DataErrorCallback() {
        super(1);
    }

    public final void invoke(boolean value) {
        if (value) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, 0).show();
        }
    }
}
