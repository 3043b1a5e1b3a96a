/*
 * Runs the keyboard's boards inside a real LatinIME service under Robolectric. Each test starts
 * the IME as the system would, opens a board through the menu entry or a toolbar entry, taps rows,
 * and checks the applied theme, the layout, the sticker panel or the started activity. Themes come
 * from pack zips written to the pack files, from store items fetched from the content server, or
 * from saved custom themes. Waits poll for work done off the main thread. The theme registry,
 * sticker store and pack files outlive each test, so stopKeyboard resets them.
 */
package app.boardmenu;

import static testsupport.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.model.CustomTheme2;
import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.themes.detail.ThemeDetailIntents;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.simple.chat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ad.loader.SettingsStore;
import app.binding.TryoutKeyboardActivityBinding;
import app.binding.ProgressListItemBinding;
import app.data.remote.ContentServerHolder;
import app.keyboard.board.KeyboardFeature;
import app.manager.StickerManager;
import app.themedetail.ThemeDetailPage;
import app.toolbar.ClipboardEntry;
import app.toolbar.MenuEntry;
import app.toolbar.VelveTec;
import app.util.BoardManager;
import entry.BaseEntry;
import menu.item.MenuItem;
import testsupport.Keyboards;
import testsupport.ThemePacks;
import theme.ThemeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyboardBoardsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by every startKeyboard call; stopKeyboard destroys whichever keyboard was started last.
     */
    private ServiceController<LatinIME> controller;

    /** As the system does: bind, start input on an editor, show the window. */
    private InputRootView startKeyboard() {
        controller = Robolectric.buildService(LatinIME.class).create();
        LatinIME ime = controller.get();
        startInput(ime);
        // Gives the IME window a fresh Binder token through reflection, so that showWindow has a
        // token to attach to.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        idle();
        // The root view that the service builds once its window is shown.
        return ime.rootView;
    }

    /** An editor takes the focus: the keyboard starts input on it. */
    private void startInput(LatinIME ime) {
        EditorInfo info = new EditorInfo();
        // The EditText creates the InputConnection and fills in the EditorInfo that startInput
        // receives.
        ime.onCreateInputMethodInterface().startInput(new EditText(app).onCreateInputConnection(info), info);
    }

    private static void idle() {
        // Moves the clock forward 200 ms and runs tasks due by then, including delayed ones, not
        // only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @After
    public void stopKeyboard() {
        controller.destroy();
        // The theme registry and the sticker store outlive the test: they forget what it added.
        StickerManager.getInstance().setGroups(null);
        // Pack files written or downloaded by these tests; the refresh afterwards makes the
        // registry forget them.
        for (String pack : new String[] {"com.example.green", "com.bralerix.theme.kb_theme_1", "com.bralerix.theme.kb_theme_2"}) {
            PackThemeDownloadService.getPackFile(app, pack).delete();
        }
        ThemeManager.Holder.INSTANCE.refresh();
    }

    private static View entryOf(InputRootView root, Class<? extends BaseEntry> type) {
        // Returns the view of the first entry of the type; fails with the type's name if the
        // toolbar has no such entry.
        for (BaseEntry entry : root.entries) {
            if (type.isInstance(entry)) {
                return entry.entryView;
            }
        }
        throw new AssertionError(type);
    }

    /** The menu entry, then the menu's row of this board. */
    private static void openFromMenu(InputRootView root, KeyboardFeature feature) {
        // Clicking the menu entry opens the menu board; each menu item whose feature matches is
        // then clicked.
        entryOf(root, MenuEntry.class).performClick();
        BoardMenuModule menu = (BoardMenuModule) BoardManager.getBoard(KeyboardFeature.BOARD_MENU);
        for (MenuItem item : menu.menuController.viewRef.get().items) {
            if (item.feature == feature) {
                item.onClick();
            }
        }
        idle();
    }

    @Test
    public void themeBoardListsThemesAppliesARowClosesOnBackAndManageOpensMyDownloads() throws Exception {
        File pack = PackThemeDownloadService.getPackFile(app, "com.example.green");
        pack.getParentFile().mkdirs();
        // A minimal pack: a zip holding only theme.json with a name and a package; it is written
        // before the keyboard starts.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            zip.write("{\"name\": \"Green\", \"packageName\": \"com.example.green\"}".getBytes("UTF-8"));
        }
        InputRootView root = startKeyboard();
        openFromMenu(root, KeyboardFeature.BOARD_THEME);
        // The add card, the downloaded pack, the default theme.
        RecyclerView mine = root.findViewById(R.id.myThemesRV);
        // The packs are read on the menu's IO thread.
        waitFor(() -> mine.getAdapter().getItemCount() >= 3);
        // Once the wait sees at least three items, the exact count makes sure no extra row showed
        // up.
        assertEquals(3, mine.getAdapter().getItemCount());
        // Row 2 is the default theme, identified by the app's own package name; it must not be
        // applied before the tap.
        assertFalse(ThemeManager.Holder.INSTANCE.isApplied(app.getPackageName()));
        Object before = root.getBackground();
        mine.getChildAt(2).performClick();
        assertTrue(ThemeManager.Holder.INSTANCE.isApplied(app.getPackageName()));
        // The running keyboard takes the applied theme's background.
        assertNotNull(root.getBackground());
        // Compared by identity: the applied theme must install a new background drawable, not just
        // change the old one.
        assertNotSame(before, root.getBackground());

        root.findViewById(R.id.back_btn).performClick();
        // Back closes the board, and a closed board is no longer returned by the manager.
        assertNull(BoardManager.getBoard(KeyboardFeature.BOARD_THEME));

        openFromMenu(root, KeyboardFeature.BOARD_THEME);
        root.findViewById(R.id.theme_btn).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The button starts the entry activity, which carries the real target intent in an extra;
        // the target is unwrapped here.
        Intent target = started.getParcelableExtra(EntryActivity.EXTRA_LAUNCH_INTENT);
        assertEquals(MyDownloadsActivity.class.getName(), target.getComponent().getClassName());
        // Opening the downloads screen also closes the theme board.
        assertNull(BoardManager.getBoard(KeyboardFeature.BOARD_THEME));
    }

    /** The keyboard's background colour and its toolbar's tint (the clipboard icon's). */
    private static void assertDrawnIn(InputRootView root, int background, int tint) {
        // Reads the top-left pixel, so the background must be a BitmapDrawable; any other drawable
        // fails the cast.
        assertEquals(background, ((BitmapDrawable) root.getBackground()).getBitmap().getPixel(0, 0));
        ImageView clipboard = entryOf(root, ClipboardEntry.class).findViewById(R.id.entryIV);
        // The tint is read as the tint list's default colour.
        assertEquals(tint, ImageViewCompat.getImageTintList(clipboard).getDefaultColor());
    }

    @Test
    public void storeThemesAppliedFromTheTryoutAndTheThemeBoardRepaintTheRunningKeyboard() throws Exception {
        // Reading the server runs the holder's init, which sets the base URL properties before
        // RequestManager is first built.
        ContentServerHolder.INSTANCE.getServer();
        Keyboards.setUp(app);
        InputRootView root = startKeyboard();
        // Tab 0's Neon card opens its detail: Download, then Apply opens the try-out, whose Apply applies it.
        Item item = new Item();
        item.key = "kb_theme_1";
        item.pkgName = "com.bralerix.theme.kb_theme_1";
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                ThemeDetailIntents.newItemIntent(app, item, "popular", "kb_popular", 0, "")).setup().get();
        // The detail activity's page binding, giving access to its Download and Action buttons.
        ProgressListItemBinding page = ((ThemeDetailPage.ThemeDetailActivityPage) ThemeDetailActivity.getBindingOf(detail)).binding;
        // A tap counts once the theme's status has loaded.
        assertTrue(waitFor(() -> detail.getThemeViewModel().statusDataView.getValue() != null && page.tvDownload.isShown()));
        page.tvDownload.performClick();
        // Download has finished once its button hides and the action button shows; Apply is tapped
        // only then.
        assertTrue(waitFor(() -> !page.tvDownload.isShown() && page.tvAction.isShown()));
        page.tvAction.performClick();
        // The try-out activity is built from the intent that the detail page started.
        TryoutKeyboardActivity tryout = Robolectric.buildActivity(TryoutKeyboardActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TryoutKeyboardActivityBinding) tryout.getBinding()).applyText.performClick();
        // The try-out's editor takes the focus.
        startInput(controller.get());
        // The colours the test expects from the first store theme, checked on the keyboard that
        // was already running.
        assertDrawnIn(root, 0xFF212121, 0xFF39FF14);

        // Ocean, downloaded too, is applied from the keyboard's theme board: the add card, Neon, Ocean, the default.
        ThemePacks.download(app, "kb_theme_2");
        openFromMenu(root, KeyboardFeature.BOARD_THEME);
        RecyclerView mine = root.findViewById(R.id.myThemesRV);
        // Waits for exactly four rows; row 2 is then the second downloaded theme.
        assertTrue(waitFor(() -> mine.getAdapter().getItemCount() == 4));
        mine.getChildAt(2).performClick();
        assertDrawnIn(root, 0xFF01579B, 0xFF80D8FF);
    }

    @Test
    public void diyThemeAppliedOnTheBoardIsDrawnByANewKeyboard() throws Exception {
        CustomTheme2 diy = new CustomTheme2();
        diy.name = "My red";
        diy.timeStamp = 77;
        diy.backgroundColor = Color.RED;
        ThemeManager.Holder.INSTANCE.saveCustomTheme(diy);
        // Persisting the custom theme lets a newly created keyboard read it from storage.
        ThemeManager.Holder.INSTANCE.persistCustomThemes();
        try {
            InputRootView first = startKeyboard();
            openFromMenu(first, KeyboardFeature.BOARD_THEME);
            RecyclerView diys = first.findViewById(R.id.customizedThemesRV);
            // The custom theme sits at row 1, after the first row.
            waitFor(() -> diys.getAdapter().getItemCount() >= 2);
            diys.getChildAt(1).performClick();
            // Destroyed here because the next startKeyboard replaces the controller, and
            // stopKeyboard would then never destroy this first keyboard.
            controller.destroy();

            InputRootView root = startKeyboard();
            assertEquals("My red", ThemeManager.Holder.INSTANCE.settingsInfo.name);
            // A custom theme's background is a plain ColorDrawable, unlike the bitmap backgrounds
            // of the pack themes.
            assertEquals(Color.RED, ((ColorDrawable) root.getBackground()).getColor());
        } finally {
            // Deleted even when an assertion fails, so the saved theme never reaches later tests.
            ThemeManager.Holder.INSTANCE.deleteCustomTheme(diy);
        }
    }

    @Test
    public void layoutMenuMarksTheCurrentLayoutAndATapSwitchesItAndHidesTheBoards() {
        InputRootView root = startKeyboard();
        openFromMenu(root, KeyboardFeature.BOARD_LAYOUT);
        // Before any tap, the normal layout is the marked one.
        assertEquals(View.VISIBLE, root.findViewById(R.id.normal_selected).getVisibility());
        root.findViewById(R.id.one_hand).performClick();
        // The tap saves one-hand mode, hides the layout board and switches the input board to
        // one-hand.
        assertTrue(SettingsStore.isOneHandMode());
        assertFalse(((BoardLayoutModule) BoardManager.getBoard(KeyboardFeature.BOARD_LAYOUT)).isShown());
        assertTrue(((BoardView) BoardManager.getBoard(KeyboardFeature.BOARD_INPUT)).oneHand);
    }

    @Test
    public void stickerEntryOpensTheFunPanelOnTheAddedPackAndManageOpensMyDownloads() {
        // Clears the sticker store first, so the added pack is the only one in the strip.
        StickerManager.getInstance().setGroups(null);
        StickerGroup group = new StickerGroup();
        group.key = "cats";
        group.icon = "file:///cats/icon.png";
        group.stickers.addAll(Arrays.asList("file:///cats/1.png", "file:///cats/2.png"));
        // The pack must be added before the keyboard starts so that the panel includes it.
        StickerManager.getInstance().add(app, group);
        InputRootView root = startKeyboard();

        entryOf(root, VelveTec.class).performClick();
        BoardEmojiModule panel = (BoardEmojiModule) BoardManager.getBoard(KeyboardFeature.BOARD_EMOJI);
        // Nine emoji groups, the pack, manage; the pack is selected and shows its stickers.
        assertEquals(11, panel.strip.getChildCount());
        // Item 1 of the panel's adapter holds the pack's second sticker, so its stickers are
        // listed in order.
        assertEquals(group.stickers.get(1), panel.adapter.items.get(1).data);
        panel.strip.getChildAt(0).performClick();
        // Tapping the first emoji group leaves the sticker adapter empty.
        assertEquals(0, panel.adapter.getItemCount());

        // Child 10 is the last one, manage; it starts the downloads activity directly, without the
        // entry-activity wrapper used by the theme board's button.
        panel.strip.getChildAt(10).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyDownloadsActivity.class.getName(), started.getComponent().getClassName());
    }
}
