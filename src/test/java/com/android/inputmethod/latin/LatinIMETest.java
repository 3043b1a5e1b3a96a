/*
 * Runs LatinIME as a service under Robolectric and checks the keyboard from outside: theme colour
 * lookup, the root view in an applied theme pack, toolbar entries, key sound, pops and the float
 * size window. startKeyboard plays the system's part by creating the service, starting input on a
 * plain EditText, giving the window a token and showing it. writeGreenPack writes a theme zip
 * where a downloaded pack is kept and refreshes ThemeManager so the pack can be found and
 * selected. The After hook unregisters from EventBus and destroys any service that startKeyboard
 * created.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.widget.ImageViewCompat;
import androidx.test.core.app.ApplicationProvider;

import com.bralerix.event.app.PermissionEventReporter;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.PermissionRequestActivity;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.data.remote.ContentServerHolder;
import app.keyboard.board.KeyboardFeature;
import app.sound2.SoundApplyState;
import app.util.BoardManager;
import composing.ComposingState;
import defaulttheme.DefaultTheme;
import event.EventMsg;
import floatwidget.FloatWidget;
import floatwidget.FloatWidgetManager;
import keysound.KeySoundManager;
import model.PopupData;
import popup.KeyboardPopManager;
import plugintheme.PluginTheme;
import popup.PermissionPop;
import theme.ThemeManager;
import ui.SoundDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    /**
     * A single editor serves the whole test; its input connection is where committed text lands,
     * as the toolbar test checks.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private final EditText editor = new EditText(context);
    /**
     * Kept so stopKeyboard can destroy the service; it stays null in tests that never start the
     * keyboard.
     */
    private ServiceController<LatinIME> controller;
    /**
     * Filled by onMessageEvent with each EventMsg type, but only while the test is registered with
     * the bus.
     */
    private final List<Integer> events = new ArrayList<>();

    /** As the system does: bind, start input on the editor, show the window. */
    private LatinIME startKeyboard() {
        controller = Robolectric.buildService(LatinIME.class).create();
        LatinIME ime = controller.get();
        EditorInfo info = new EditorInfo();
        // The editor's own connection is passed in, so text the keyboard commits shows up in
        // editor.
        ime.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
        // The window token the system hands over with attachToken.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        // Idling runs the work that showWindow posted before any test reads the views.
        ShadowLooper.idleMainLooper();
        return ime;
    }

    @After
    public void stopKeyboard() {
        // A registered test is removed from the default bus here, so no stale subscriber reaches
        // the next test.
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.destroy();
        }
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        // Only the type is kept, and the tests look for a type with contains.
        events.add(msg.type);
    }

    /**
     * Tests reach toolbar entries by position; judging by their assertions, 0 opens the theme
     * list, 1 the menu board, 2 emoji, 3 clipboard, 4 layout, 5 is search, 7 closes suggestions
     * and 10 hides the keyboard.
     */
    private static View entry(InputRootView root, int index) {
        return root.toolbar.getChildAt(index);
    }

    /** A downloaded pack "com.example.green" with a background and these theme.json colours. */
    private PluginTheme writeGreenPack(String colours) throws Exception {
        // The zip goes where PackThemeDownloadService keeps a downloaded pack, so ThemeManager
        // treats it as a downloaded pack.
        File pack = PackThemeDownloadService.getPackFile(context, "com.example.green");
        pack.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            // colours is spliced after packageName inside the braces, so "\"colorSuggested\":
            // \"#FF00C000\"" yields {"name": "Green", "packageName": "com.example.green",
            // "colorSuggested": "#FF00C000"}.
            zip.write(("{\"name\": \"Green\", \"packageName\": \"com.example.green\", " + colours + "}").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("keyboard_background.png"));
            // A 4x4 bitmap compressed to PNG serves as the keyboard background, which later shows
            // up as the root's BitmapDrawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
        // Refreshing re-reads the packs, so findThemePack can return the one just written.
        ThemeManager.Holder.INSTANCE.refresh();
        return ThemeManager.Holder.INSTANCE.findThemePack("com.example.green");
    }

    @Test
    public void themesAnswerTheColoursTheirCallersAskFor() throws Exception {
        int suggested = context.getColor(R.color.SuggestionStripView_colorSuggested);
        int menuMask = context.getColor(R.color.colorMenuBgMask);
        DefaultTheme theme = new DefaultTheme(context);
        // The default theme answers from the app's colour resources.
        assertEquals(suggested, theme.getColorOrDefault("colorSuggested", 0));
        assertEquals(menuMask, theme.getColorOrDefault("colorMenuBgMask", 0));
        // A pack answers what it names; a colour it misnames or leaves out is the default theme's.
        PluginTheme pack = writeGreenPack("\"colorSuggested\": \"#FF00C000\", \"colorMenuBgMask\": \"#GREEN\"");
        // #FF00C000 reads back as 0xFF00C000; #GREEN yields the default theme's mask colour; a
        // name neither theme answers returns the caller's default, here 7.
        assertEquals(0xFF00C000, pack.getColorOrDefault("colorSuggested", 0));
        assertEquals(menuMask, pack.getColorOrDefault("colorMenuBgMask", 0));
        assertEquals(7, pack.getColorOrDefault("colorTypedWord", 7));
    }

    @Test
    public void keyboardShowsItsRootInTheAppliedTheme() throws Exception {
        writeGreenPack("\"colorSuggested\": \"#FF00C000\"");
        // The pack is selected before startKeyboard, so the keyboard first shows in its theme.
        ThemeManager.Holder.INSTANCE.selectTheme(ThemeManager.Holder.INSTANCE.findThemePack("com.example.green"));

        LatinIME ime = startKeyboard();
        InputRootView root = ime.rootView;
        assertTrue(ime.isInputViewShown());
        assertTrue(root.isAttachedToWindow());
        assertTrue(root.getBackground() instanceof BitmapDrawable);
        ImageView clipboardIcon = entry(root, 3).findViewById(R.id.entryIV);
        // The clipboard icon is tinted with the pack's colorSuggested.
        assertEquals(0xFF00C000, ImageViewCompat.getImageTintList(clipboardIcon).getDefaultColor());
        // The key area lies in the board container, the pop container over the boards.
        ViewGroup container = BoardManager.getContainer();
        assertSame(root, container.getParent());
        View keys = BoardManager.getKeyboardView();
        assertNotNull(keys.getWindowToken());
        // The pop container comes after the keys' parent in child order, so pops draw over the
        // keys.
        assertTrue(container.indexOfChild(BoardManager.getPopupContainer()) > container.indexOfChild((View) keys.getParent()));
    }

    @Test
    public void searchEntryKeepsOneBackdropInTheCurrentThemesColour() throws Exception {
        LatinIME ime = startKeyboard();
        ViewGroup search = (ViewGroup) entry(ime.rootView, 5);
        int children = search.getChildCount();
        // Repeated hide and show cycles must not add backdrops to the search entry; three cycles
        // leave the child count as first shown.
        for (int i = 0; i < 3; i++) {
            ime.hideWindow();
            ime.showWindow(true);
        }
        assertEquals(children, search.getChildCount());

        writeGreenPack("\"colorSuggested\": \"#FF00C000\"");
        ThemeManager.Holder.INSTANCE.selectTheme(ThemeManager.Holder.INSTANCE.findThemePack("com.example.green"));
        ime.hideWindow();
        ime.showWindow(true);
        ShadowLooper.idleMainLooper();
        // The entry is fetched again after the theme change instead of reusing the earlier
        // reference.
        search = (ViewGroup) entry(ime.rootView, 5);
        assertEquals(children, search.getChildCount());
        // The backdrop is the entry's first child, and its GradientDrawable takes the pack's
        // colorSuggested.
        GradientDrawable backdrop = (GradientDrawable) search.getChildAt(0).getBackground();
        assertEquals(0xFF00C000, backdrop.getColor().getDefaultColor());
    }

    @Test
    public void toolbarEntriesDoWhatTheirListenersSay() {
        LatinIME ime = startKeyboard();
        InputRootView root = ime.rootView;
        // Registering after startKeyboard means events holds only what the clicks below post.
        EventBus.getDefault().register(this);

        // Search (its image button) posts event 4 while no board is open.
        entry(root, 5).findViewById(R.id.entry_image_button).performClick();
        assertTrue(events.contains(4));
        // Close-suggestions commits the composing text.
        ComposingState.instance.buffer.text.append("hel");
        entry(root, 7).performClick();
        assertEquals("hel", editor.getText().toString());

        // Each of these entries opens its board, which BoardManager then returns by feature.
        entry(root, 3).performClick();
        assertNotNull(BoardManager.getBoard(KeyboardFeature.BOARD_CLIPBOARD));
        entry(root, 4).performClick();
        assertNotNull(BoardManager.getBoard(KeyboardFeature.BOARD_LAYOUT));
        entry(root, 1).performClick();
        assertNotNull(BoardManager.getBoard(KeyboardFeature.BOARD_MENU));
        entry(root, 2).performClick();
        assertNotNull(BoardManager.getBoard(KeyboardFeature.BOARD_EMOJI));

        entry(root, 10).performClick();
        assertFalse(ime.isInputViewShown());
        // The theme icon opens the store's theme list.
        entry(root, 0).performClick();
        // The theme list is started from the application context, so the shadow application
        // records it with the MORE_APPS extra set.
        assertTrue(shadowOf((Application) context).getNextStartedActivity().getBooleanExtra("MORE_APPS", false));
    }

    @Test
    public void touchOnTheKeyAreaPlaysTheKeySoundAppliedOnAClosedSoundScreen() throws Exception {
        Sound rain = new Sound();
        rain.name = "Rain";
        rain.type = 5;
        // The sound zip is served from the content server's base address.
        rain.download_url = ContentServerHolder.INSTANCE.getServer().getBase() + "/files/sound_rain.zip";
        ActivityController<SoundContentActivity> screen =
                Robolectric.buildActivity(SoundContentActivity.class, new Intent().putExtra("key_sound", rain)).setup();
        // The view model must reach APPLY before the first status view is clicked to apply Rain.
        waitFor(() -> screen.get().viewModel.state.getValue() == SoundApplyState.APPLY);
        screen.get().binding.firstStatusView.performClick();
        // The sound screen is destroyed before the keyboard starts, so the applied sound has to
        // outlast that screen.
        screen.pause().stop().destroy();

        startKeyboard();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10,10) on the key view is expected to play normal.wav from
        // Rain's download directory, which the shadow SoundPool records by path.
        BoardManager.getKeyboardView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        File normal = new File(SoundDownloadManager.getInstance().getDirectory(rain), "normal.wav");
        assertTrue(shadowOf(KeySoundManager.getInstance().soundPool).wasPathPlayed(normal.getPath()));
    }

    @Test
    public void popAttachesToThePopContainerAndItsOkOpensItsScreen() {
        startKeyboard();
        // The pop is shown by class with its data: the permission array, two texts and a reporter
        // for keyboard voice events.
        KeyboardPopManager.getInstance().show(PermissionPop.class, new PopupData(new String[] {Manifest.permission.RECORD_AUDIO},
                "Voice input needs the microphone", "Permission", new PermissionEventReporter("keyboard_voice")));
        ViewGroup pops = BoardManager.getPopupContainer();
        // It is added to BoardManager's pop container as its only child.
        assertEquals(1, pops.getChildCount());

        // OK starts PermissionRequestActivity from the application context with the same
        // permission array and removes the pop.
        pops.findViewById(R.id.positive_button).performClick();
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, started.getStringArrayExtra("permissions"));
        assertEquals(0, pops.getChildCount());
    }

    @Test
    public void floatSizeIconOpensItsWindowWhichChangesTheSize() {
        InputRootView root = startKeyboard().rootView;
        View keys = BoardManager.getKeyboardView();
        // The height is taken before resizing; with the seek bar at 0 the key view is expected at
        // half of it by integer division, so 401 px would become 200.
        int full = keys.getHeight();

        root.floatSizeIcon.performClick();
        // The first widget in the manager's list is the window the icon just opened.
        FloatWidget widget = FloatWidgetManager.instance.widgets.get(0);
        assertTrue(widget.popupWindow.isShowing());
        ((SeekBar) widget.popupWindow.getContentView()).setProgress(0);
        ShadowLooper.idleMainLooper();
        assertEquals(full / 2, keys.getHeight());

        // A second click on the same icon closes that window.
        root.floatSizeIcon.performClick();
        assertFalse(widget.popupWindow.isShowing());
    }
}
