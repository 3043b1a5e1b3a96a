/*
 * Shows a short network-error toast when given true; false is ignored.
 */
package app.zallerio.binding;

import android.content.Context;
import android.widget.Toast;

import app.context.AppContextHolder;

import com.ikeyboard.theme.simple.chat.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * dataError 为 true 时弹出网络错误的 Toast 提示。
 */
public final class DataErrorToast extends Lambda implements Function1 {

    /**
     * One shared instance is enough, since the lambda holds no state.
     */
    public static final DataErrorToast INSTANCE = new DataErrorToast();

    public DataErrorToast() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Boolean hasError = (Boolean) obj;
        if (hasError.booleanValue()) {
            // Uses the app-wide context, so the toast needs no activity reference.
            Context context = AppContextHolder.getInstance().getContext();
            Toast.makeText(context, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
