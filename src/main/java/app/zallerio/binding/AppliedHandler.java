/*
 * On a true result, opens the keyboard try-out screen with try-out type 9 and closes the current
 * activity; false does nothing.
 */
package app.zallerio.binding;

import android.content.Intent;

import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 应用成功后跳转到键盘试用页，并关闭当前页面。
 */
public final class AppliedHandler extends Lambda implements Function1 {

    public final ZalleRioContentActivity activity;

    public AppliedHandler(ZalleRioContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean applied = (Boolean) obj;
        if (applied.booleanValue()) {
            Intent intent = TryoutKeyboardActivity.intentFactory.newIntent(this.activity, "", null);
            intent.putExtra("key_tryout_type", 9);
            this.activity.startActivity(intent);
            // The try-out screen is started before anything else, and finishFlag is cleared just
            // before finish() is called.
            this.activity.finishFlag = false;
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
