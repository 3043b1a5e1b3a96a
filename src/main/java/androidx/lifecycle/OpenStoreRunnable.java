package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;

import com.bralerix.ui.entry.EntryActivity;

import app.theme.menu.ThemeMenuHolder;

/**
 * The app's actions, chosen by {@code kind}. Kind 4: the add card of the keyboard's
 * own themes opens the theme store (the app from its launcher).
 */
public final class OpenStoreRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public OpenStoreRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            Context context = ((ThemeMenuHolder) target).context;
            context.startActivity(new Intent(context, EntryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
