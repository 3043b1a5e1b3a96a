package androidx.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.garvorix.ThemeHomeViewModel;
import app.theme.menu.ThemeMenuHolder;
import com.bralerix.ui.entry.EntryActivity;

/**
 * The app's posted runnables, chosen by {@code kind}. Kind 9: once the back-key dialog is laid out,
 * its window takes the screen's width. Kind 10: a keyboard home tab's list neared its end, so the
 * tab's view model loads the next page. Kind 7: the store card of the keyboard's theme menu opens
 * the theme store (the app from its launcher).
 */
public final class UiTaskRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public UiTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            Dialog dialog = ((DialogFragment) target).getDialog();
            Window window = dialog == null ? null : dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else if (kind == 7) {
            Context context = ((ThemeMenuHolder) target).context;
            context.startActivity(new Intent(context, EntryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (kind == 10) {
            new ViewModelProvider((ViewModelStoreOwner) target).get(ThemeHomeViewModel.class).loadMore();
        }
    }
}
