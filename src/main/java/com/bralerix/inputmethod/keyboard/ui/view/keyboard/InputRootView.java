/*
 * Builds the keyboard root in its constructor. First comes a horizontal toolbar, where each entry
 * gets an inflated EntryView and the toolbar as its host. The float-size icon follows, and the
 * board container shared through BoardManager sits below. Plain entries are kept in a list and
 * bound with an empty EntryModel, while data entries keep their data in an insertion-ordered map
 * and are bound with it. A bound flag makes bindEntries and unbindEntries run once each until the
 * other is called. The float-size window is one FloatSizeWidget in FloatWidgetManager, reused
 * across shows.
 */
package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.toolbar.AdEntry;
import app.toolbar.AdSecondaryEntry;
import app.toolbar.ClipboardEntry;
import app.toolbar.HideKeyboardEntry;
import app.toolbar.LayoutEntry;
import app.toolbar.MenuEntry;
import app.toolbar.SearchEntry;
import app.toolbar.SuggestionCloseEntry;
import app.toolbar.SuggestionTextEntry;
import app.toolbar.VelveTec;
import app.util.BoardManager;
import dataentry.DataEntry;
import entry.BaseEntry;
import entryview.EntryView;
import floatwidget.FloatSizeWidget;
import floatwidget.FloatWidget;
import floatwidget.FloatWidgetManager;
import keyboard.FloatIconResetCallback;
import keyboard.FloatSizeClickListener;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;
import themeicon.ThemeIconEntry;

/**
 * The keyboard's root view, which LatinIME gives the system: the toolbar strip of entries over
 * BoardManager's board container, whose pop container lies over the boards. The background is the
 * applied theme's keyboard background.
 */
public class InputRootView extends LinearLayout {
    /** The toolbar strip, each entry's hostView. */
    public final LinearLayout toolbar;
    /**
     * Plain entries in creation order, the order in which they are bound and unbound.
     */
    public final ArrayList<BaseEntry> entries = new ArrayList<>();
    /** The data entries with the data each is bound to. */
    public final Map<DataEntry, Object> dataEntries = new LinkedHashMap<>();
    /** At the strip's end: opens and closes the float-size window. */
    public final ImageView floatSizeIcon;
    /**
     * True from bindEntries until unbindEntries, and it guards both against running twice.
     */
    private boolean bound;

    public InputRootView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // If no keyboard settings are held yet, the background is left unset.
        KeyboardSettingsInfo theme = ThemeManager.Holder.INSTANCE.settingsInfo;
        if (theme != null) {
            setBackground(theme.getBackgroundDrawable());
        }
        toolbar = new LinearLayout(context);
        // Full width and one suggestion strip tall, and every entry view and the float icon fill
        // this height.
        addView(toolbar, new LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height)));
        // Add order is strip order from left to right, because newEntryView appends each view to
        // the toolbar as it is created.
        addEntry(new ThemeIconEntry(), R.layout.keyboard_entry_button, R.drawable.ic_store);
        addEntry(new MenuEntry(), R.drawable.sym_keyboard_settings_gorgeous_dark);
        addEntry(new VelveTec(), R.drawable.sym_keyboard_smiley_gorgeous);
        addEntry(new ClipboardEntry(), R.drawable.ic_number_grid);
        addEntry(new LayoutEntry(), R.drawable.menu_layout_normal);
        // Search is a data entry bound with null data, and weight 0 gives it the same square width
        // as the plain entries.
        addData(new SearchEntry(), null, R.layout.keyboard_entry_button, R.drawable.sym_keyboard_search_gorgeous_dark, 0);
        // Its data is the three word view ids. Icon 0 skips setting an image, and weight 1 makes
        // it take all the width the square entries leave.
        addData(new SuggestionTextEntry(), new ArrayList<>(Arrays.asList(R.id.suggestion_word_1,
                R.id.suggestion_word_2, R.id.suggestion_word_3)), R.layout.keyboard_entry_suggestions, 0, 1);
        addEntry(new SuggestionCloseEntry(), R.drawable.ic_close);
        addEntry(new AdEntry(), R.drawable.ic_icon);
        addEntry(new AdSecondaryEntry(), R.drawable.ic_icon);
        addEntry(new HideKeyboardEntry(), R.drawable.ic_selector_down);
        // The float widgets of an earlier root view go with it.
        FloatWidgetManager.instance.widgets.clear();
        floatSizeIcon = new ImageView(context);
        floatSizeIcon.setImageResource(R.drawable.img_float_size);
        // The click listener gets this root, the same object that showFloatSizeWindow takes.
        floatSizeIcon.setOnClickListener(new FloatSizeClickListener(this));
        int size = getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height);
        // Added after every entry, so it sits at the strip's right end as a square of strip
        // height.
        toolbar.addView(floatSizeIcon, new LayoutParams(size, -1));

        // The container is shared through BoardManager and may still sit in an earlier root view.
        // It is detached first because a view can have only one parent, and addView throws
        // otherwise.
        ViewGroup container = BoardManager.getContainer();
        BoardManager.getPopupContainer();
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // Full width and wrapping its height, placed under the toolbar because this layout is
        // vertical.
        addView(container, new LayoutParams(-1, -2));
    }

    /** Shows the float-size window over the key area (made once, then shown again). */
    public static void showFloatSizeWindow(InputRootView root, View keyboardView) {
        // Searches the manager's widgets for a FloatSizeWidget, and if there are several the last
        // one found wins.
        FloatSizeWidget widget = null;
        for (FloatWidget each : FloatWidgetManager.instance.widgets) {
            if (each instanceof FloatSizeWidget) {
                widget = (FloatSizeWidget) each;
            }
        }
        if (widget == null) {
            // On the first show, a new widget with a reset callback for this root is registered so
            // that later shows reuse it.
            widget = new FloatSizeWidget(new FloatIconResetCallback(root));
            FloatWidgetManager.instance.widgets.add(widget);
        }
        widget.show(keyboardView);
        // The strip's float-size icon becomes a close icon while the window is up.
        root.floatSizeIcon.setImageResource(R.drawable.ic_close);
    }

    /** An entry's view: the layout's views, the first image showing the icon. */
    private EntryView newEntryView(int layout, int icon, float weight) {
        EntryView view = new EntryView(getContext());
        // The layout is inflated into the EntryView itself, so a non-zero icon is set on its first
        // child, which must be an ImageView.
        LayoutInflater.from(getContext()).inflate(layout, view);
        if (icon != 0) {
            ((ImageView) view.getChildAt(0)).setImageResource(icon);
        }
        int size = getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height);
        // Weight 0 gives a square of strip height. A positive weight sets the width to 0 so that
        // the weight alone decides it. For example, weight 1 against all others at 0 takes every
        // pixel they leave.
        toolbar.addView(view, new LayoutParams(weight > 0 ? 0 : size, -1, weight));
        return view;
    }

    private void addEntry(BaseEntry entry, int icon) {
        addEntry(entry, R.layout.keyboard_entry, icon);
    }

    private void addEntry(BaseEntry entry, int layout, int icon) {
        // Each entry gets its view and host before any binding, since bindEntries relies on both
        // being set.
        entry.entryView = newEntryView(layout, icon, 0);
        entry.hostView = toolbar;
        entries.add(entry);
    }

    private void addData(DataEntry entry, Object data, int layout, int icon, float weight) {
        entry.entryView = newEntryView(layout, icon, weight);
        entry.hostView = toolbar;
        // Adding the same entry again would replace its data instead of binding it twice.
        dataEntries.put(entry, data);
    }

    /** Binds every entry once; they stay bound until unbindEntries. */
    public void bindEntries() {
        if (bound) {
            return;
        }
        bound = true;
        for (BaseEntry entry : entries) {
            // Each bind gets a new, empty EntryModel.
            entry.bind(new EntryModel());
        }
        for (Map.Entry<DataEntry, Object> entry : dataEntries.entrySet()) {
            // Each data entry gets back exactly the object it was added with, which may be null.
            entry.getKey().bindData(entry.getValue());
        }
    }

    /** Binds the entries again if they are bound, so that they take the theme's colours. */
    public void rebindEntries() {
        if (bound) {
            // unbindEntries clears the flag first, because bindEntries would otherwise return at
            // once.
            unbindEntries();
            bindEntries();
        }
    }

    public void unbindEntries() {
        if (!bound) {
            return;
        }
        bound = false;
        for (BaseEntry entry : entries) {
            entry.unbind();
        }
        // Data entries are unbound after the plain ones, the same order in which bindEntries bound
        // them.
        for (DataEntry entry : dataEntries.keySet()) {
            entry.unbind();
        }
    }
}
