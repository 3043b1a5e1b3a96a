/*
 * Shared stateless callback that shows a short network-error toast when it receives true; false
 * does nothing. It takes its context from AppContextHolder and keeps no activity reference, so a
 * single INSTANCE serves every caller.
 */
package emoticon.ui.handlers;

import android.widget.Toast;

import app.context.AppContextHolder;

import com.ikeyboard.theme.simple.chat.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorHandler extends Lambda implements Function1 {
    public static final NetworkErrorHandler INSTANCE = new NetworkErrorHandler();

    public NetworkErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean dataError = (Boolean) obj;
        // A null Boolean throws here before it is unboxed in the if.
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        if (dataError) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
