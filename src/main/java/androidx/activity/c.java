package androidx.activity;

import android.content.Context;
import android.content.Intent;

import com.bralerix.ui.MyDownloadsActivity;

import app.theme.menu.ThemeMenuHolder;

/**
 * The app's actions that the callers name c(target, kind). Kind 7: the more card after ten DIY
 * themes opens My Downloads.
 */
public final class c implements Runnable {
    private final Object target;
    private final int kind;

    public c(Object target, int kind) {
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
