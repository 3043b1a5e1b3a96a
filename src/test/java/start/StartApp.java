/*
 * Runs the app as a launch would and reports what ends up on screen. The entry activity is built
 * from a launcher intent, and the intent it starts next is replayed into a main activity. Optional
 * tab and back steps follow, then the visible view tree is printed and drawn into a bitmap. Time
 * passes only through run, so background work gets its chance between steps. The main window is
 * drawn unless a dialog fragment holds a dialog, in which case that dialog's window is drawn
 * instead.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.data.remote.ContentServerHolder;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): launches the app from its launcher activity with the stand-in
 * content server running, waits for the splash to hand over to the main screen, optionally picks a
 * tab (-Dstart.tab=0..3) or presses back (-Dstart.back=1 or 2 times), prints the texts on screen and
 * writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Fetching the server here starts it before any activity is built, and prints its API
        // base.
        System.out.println("content server: " + ContentServerHolder.INSTANCE.getServer().getApiBase());
        // ACTION_MAIN with the launcher category matches how the system opens the app, so
        // EntryActivity sees a launch intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), EntryActivity.class);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        // Reports whether a fragment tagged "splash" was added during setup.
        System.out.println("splash shown: " + (entry.getSupportFragmentManager().findFragmentByTag("splash") != null));
        Intent next = null;
        // Up to 300 rounds of run(50), about 15 s of looper time, until the entry activity starts
        // another activity; the shadow records that intent rather than launching it.
        for (int i = 0; i < 300 && next == null; i++) {
            run(50);
            next = shadowOf(entry).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash never opened the main screen");
        }
        // The recorded intent is used to build MainActivity here; visible() attaches its window so
        // that its views are laid out and can be drawn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        run(1500);
        // Read from -Dstart.tab; 0 leaves the default tab, so no selection call is made.
        int tab = Integer.getInteger("start.tab", 0);
        if (tab != 0) {
            main.selectTab(tab, false);
            run(1500);
        }
        // The main decor view is the default screen to draw; a dialog found below replaces it.
        View screen = main.getWindow().getDecorView();
        // Back steps add up: 2 means the activity back press first, then a back key sent to the
        // redeem dialog.
        int backs = Integer.getInteger("start.back", 0);
        if (backs >= 1) {
            main.onBackPressed();
            run(1500);
        }
        if (backs >= 2) {
            // With start.back=2, the first back press must have left a dialog fragment tagged
            // "redeem"; its dialog gets the second back.
            DialogFragment redeem = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
            // A full key press is a down event followed by an up event, sent straight to the
            // dialog window.
            redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            run(500);
        }
        // If several dialog fragments hold a dialog, the last one in the manager's list is the one
        // drawn.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                screen = dialog.getWindow().getDecorView();
                System.out.println("dialog: " + fragment.getTag());
            }
        }
        System.out.println("main screen, tab " + main.currentTab + ":");
        printTexts(main.getWindow().getDecorView());
        // The dialog's texts are printed separately only when a dialog window replaced the main
        // one.
        if (screen != main.getWindow().getDecorView()) {
            printTexts(screen);
        }
        File png = new File("target/start-screen.png");
        // The bitmap takes the chosen window's laid-out size; a view never laid out has width 0,
        // which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Lets the main looper and the app's background work run for about {@code ms}. */
    private static void run(long ms) throws InterruptedException {
        // Time is stepped in 50 ms slices, so any positive ms runs at least one slice and rounds
        // up to a multiple of 50: run(1500) is 30 slices.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The short real sleep gives background threads time to post their results before the
            // next slice.
            Thread.sleep(5);
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children, so hidden texts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields are TextViews too, so their texts print
        // as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
