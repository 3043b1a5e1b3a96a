/*
 * A singleton one-argument function that shows a short network error toast when given true, does
 * nothing for false, and returns Unit.
 */
package theme.button;

import android.widget.Toast;

import com.ikeyboard.theme.simple.chat.R;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DataErrorToast extends Lambda implements Function1 {

    public static final DataErrorToast INSTANCE = new DataErrorToast();

    public DataErrorToast() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        final Boolean dataError = (Boolean) p1;
        // A null argument fails here with a message naming dataError, before any unboxing.
        Intrinsics.checkNotNull(dataError, "dataError");
        if (dataError) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
