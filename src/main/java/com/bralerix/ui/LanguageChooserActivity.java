/*
 * Two LanguageSearchAdapter instances back two lists: languageListView shows the full list and
 * searchResultView shows the search results. A click in either adapter goes to select, which
 * stores the language key in LanguageConfig.INSTANCE, clears the search box and calls
 * refreshLanguages. refreshLanguages rebuilds the three lists from the device's available locales
 * and refills listAdapter with them.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import adapter.LanguageSearchAdapter;
import app.ui.listeners.LanguageSearchWatcher;
import language.LanguageConfig;
import language.LanguageItem;
import listeners.ToolbarNavListener;

/**
 * The keyboard's language screen: the current input language, then every language of the device
 * (the selected one first). Typing in the search box shows the matching languages instead
 * (LanguageSearchWatcher); a tap on one makes it the input language.
 */
public final class LanguageChooserActivity extends AppCompatActivity {
    public final List<LanguageItem> selectedLanguages = new ArrayList<>();
    public final List<LanguageItem> unselectedLanguages = new ArrayList<>();
    /** The languages the keyboard has ready: the selected one (there is no language download here). */
    public final List<LanguageItem> installedLanguages = new ArrayList<>();
    /**
     * Separate instances keep the search results apart from the full list, and only listAdapter is
     * refilled here.
     */
    public final LanguageSearchAdapter searchAdapter = new LanguageSearchAdapter();
    public final LanguageSearchAdapter listAdapter = new LanguageSearchAdapter();
    public RecyclerView languageListView;
    public RecyclerView searchResultView;
    public ImageView searchActionIcon;
    public EditText searchInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_chooser);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle(R.string.subtype_locale);
        toolBar.setNavigationOnClickListener(new ToolbarNavListener(this, 4));
        languageListView = findViewById(R.id.language_list);
        searchResultView = findViewById(R.id.language_search_result);
        searchActionIcon = findViewById(R.id.language_search_action);
        searchInput = findViewById(R.id.language_search_input);
        languageListView.setLayoutManager(new LinearLayoutManager(this));
        languageListView.setAdapter(listAdapter);
        searchResultView.setLayoutManager(new LinearLayoutManager(this));
        searchResultView.setAdapter(searchAdapter);
        searchAdapter.onItemClick = this::select;
        listAdapter.onItemClick = this::select;
        // Clearing the text counts as a text change, so LanguageSearchWatcher receives it like any
        // typed edit.
        searchActionIcon.setOnClickListener(v -> searchInput.setText(""));
        searchInput.addTextChangedListener(new LanguageSearchWatcher(this));
        // This fills the list once before any search or selection.
        refreshLanguages();
    }

    /** Makes the language the keyboard's input language and ends the search. */
    public void select(LanguageItem item) {
        // The key is stored before the refresh so that refreshLanguages finds it as the current
        // language.
        LanguageConfig.INSTANCE.currentLanguage = item.key;
        searchInput.setText("");
        refreshLanguages();
    }

    /** Lists the languages again: the current one selected, the device's others after it. */
    public void refreshLanguages() {
        String current = LanguageConfig.INSTANCE.currentLanguage;
        Map<String, LanguageItem> all = new LinkedHashMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            // Only plain locales are kept: "fr" and "en_US" pass, while a locale with a script or
            // a variant is dropped. A locale with no language is dropped too.
            if (!locale.getLanguage().isEmpty() && locale.getVariant().isEmpty() && locale.getScript().isEmpty()) {
                // Keying the map by toString removes duplicates, and LinkedHashMap keeps the
                // device's order until the sort.
                all.put(locale.toString(), new LanguageItem(locale.toString()));
            }
        }
        selectedLanguages.clear();
        unselectedLanguages.clear();
        installedLanguages.clear();
        // A null current language leaves nothing selected. A language found in the map is removed
        // from it so that it is not listed twice. A key the device does not list still gets its
        // own item, so it still comes first.
        LanguageItem selected = current == null ? null : all.containsKey(current) ? all.remove(current) : new LanguageItem(current);
        if (selected != null) {
            selectedLanguages.add(selected);
            installedLanguages.add(selected);
        }
        unselectedLanguages.addAll(all.values());
        // The languages are sorted by display name, so the order follows names rather than keys.
        unselectedLanguages.sort(Comparator.comparing(item -> item.name));
        ((TextView) findViewById(R.id.message)).setText(selected == null ? "" : selected.name);
        // selectedKeys marks the current key, and results lists it first followed by the sorted
        // rest. For a current language of "fr", that gives fr and then every other language by
        // name.
        listAdapter.selectedKeys.clear();
        listAdapter.results.clear();
        for (LanguageItem item : selectedLanguages) {
            listAdapter.selectedKeys.add(item.key);
        }
        listAdapter.results.addAll(selectedLanguages);
        listAdapter.results.addAll(unselectedLanguages);
        listAdapter.notifyDataSetChanged();
    }
}
