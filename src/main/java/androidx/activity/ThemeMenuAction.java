package androidx.activity;

import android.content.Context;
import android.content.Intent;

import com.bralerix.ui.MyDownloadsActivity;

import app.theme.menu.ThemeMenuHolder;

/**
 * Actions of the keyboard's theme menu, chosen by kind. Kind 7: the more card after ten DIY
 * themes opens My Downloads.
 */
public final class ThemeMenuAction implements Runnable {
    private final Object target;
    private final int kind;

    public ThemeMenuAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            Context context = ((ThemeMenuHolder) target).context;
            context.startActivity(MyDownloadsActivity.newIntent(context, "theme").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
