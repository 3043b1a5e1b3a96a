/*
 * Switches the language chooser between its full list and a filtered search list as the search
 * text changes. Blank text restores the full list. Other text fills the search adapter from the
 * activity's language lists the first time the search view appears, then filters it by the text on
 * every change. The search icon swaps between a close drawable and a delete drawable to match the
 * mode.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import adapter.LanguageSearchAdapter;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.LanguageChooserActivity;
import language.LanguageItem;

public final class LanguageSearchWatcher implements TextWatcher {
    public final LanguageChooserActivity activity;

    public LanguageSearchWatcher(LanguageChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text made only of whitespace counts as empty, so typing a single space still shows the
        // full list.
        if (s == null || TextUtils.isEmpty(s.toString().trim())) {
            if (activity.searchResultView.getVisibility() != View.GONE) {
                activity.searchResultView.setVisibility(View.GONE);
            }
            activity.searchActionIcon.setImageResource(R.drawable.ic_language_search_close);
            activity.refreshLanguages();
            if (activity.languageListView.getVisibility() != View.VISIBLE) {
                activity.languageListView.setVisibility(View.VISIBLE);
            }
        } else {
            // The adapter is refilled only when the search view switches from hidden to visible,
            // not on every keystroke. Its items are therefore a snapshot of the lists taken when
            // the search began.
            if (activity.searchResultView.getVisibility() != View.VISIBLE) {
                // fill the search adapter with all languages when the search list is first shown
                LanguageSearchAdapter adapter = activity.searchAdapter;
                adapter.items.clear();
                // Selected languages are added ahead of unselected ones. selectedKeys and
                // installedKeys are rebuilt from scratch alongside the items, so all three stay in
                // step.
                adapter.items.addAll(activity.selectedLanguages);
                adapter.items.addAll(activity.unselectedLanguages);
                adapter.selectedKeys.clear();
                for (LanguageItem item : activity.selectedLanguages) {
                    adapter.selectedKeys.add(item.key);
                }
                adapter.installedKeys.clear();
                for (LanguageItem item : activity.installedLanguages) {
                    adapter.installedKeys.add(item.key);
                }
                activity.searchResultView.setVisibility(View.VISIBLE);
            }
            if (activity.languageListView.getVisibility() != View.GONE) {
                activity.languageListView.setVisibility(View.GONE);
            }
            activity.searchActionIcon.setImageResource(R.drawable.ic_language_search_delete);
            // Filtering goes through the adapter's Filter, which matches off the UI thread and
            // publishes the results back, so the visible list can lag one keystroke behind.
            activity.searchAdapter.getFilter().filter(s);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
