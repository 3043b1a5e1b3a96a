package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.ui.CloseOrDiyClickListener;

import app.theme.menu.ThemeMenuHolder;

/**
 * The app's actions, chosen by {@code kind}. Kind 4: the customize card of the
 * keyboard's theme menu opens the theme creator, when the app has it.
 */
public final class OpenThemeCreatorRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public OpenThemeCreatorRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            Context context = ((ThemeMenuHolder) target).context;
            Intent intent = new Intent().setClassName(context, CloseOrDiyClickListener.THEME_CREATOR).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }
}
