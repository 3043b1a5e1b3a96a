/*
 * Stateless callback, kept as one shared instance, that shows a short network connection error
 * toast through the application context when it receives true; false shows nothing.
 */
package app.sound;

import android.widget.Toast;

import app.context.AppContextHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionErrorHandler extends Lambda implements Function1 {
    public static final ConnectionErrorHandler instance = new ConnectionErrorHandler();

    public ConnectionErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean dataError = (Boolean) obj;
        // A null flag throws a NullPointerException here instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        if (dataError) {
            Toast.makeText(AppContextHolder.getInstance().getContext(),
                    com.ikeyboard.theme.simple.chat.R.string.connection_error_network,
                    Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
