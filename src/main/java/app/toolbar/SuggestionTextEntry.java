/*
 * On each bind, styles a set of suggestion TextViews. Every view id listed in the data gets the
 * theme's suggested color, the suggestion text size in pixels and a shared
 * SuggestionTouchListener.
 */
package app.toolbar;

import android.widget.TextView;

import com.ikeyboard.theme.simple.chat.R;

import dataentry.DataEntry;

import java.util.ArrayList;
import java.util.Iterator;

import theme.ThemeManager;

public final class SuggestionTextEntry extends DataEntry {

    public SuggestionTouchListener touchListener = new SuggestionTouchListener();

    @Override
    public final void bindData(Object data) {
        // getDimensionPixelSize already returns pixels, so setTextSize below uses unit 0
        // (TypedValue.COMPLEX_UNIT_PX) to avoid scaling the size a second time.
        float textSize = this.hostView.getResources().getDimensionPixelSize(R.dimen.suggestion_text_size);

        int suggestedColor = ThemeManager.ThemeManagerHolder.instance.getColor("colorSuggested", 0);

        // data must be an ArrayList of view ids, or the cast fails; an empty list changes nothing.
        Iterator<Integer> iterator = ((ArrayList<Integer>) data).iterator();

        while (iterator.hasNext()) {
            int id = iterator.next();

            TextView textView =
                    (TextView) entryView.findViewHolder(id).rootView;

            textView.setTextColor(suggestedColor);
            textView.setOnTouchListener(touchListener);
            textView.setTextSize(0, textSize);
        }
    }

    /**
     * No bus subscription or outside resource is taken at bind, so there is nothing to release.
     */
    @Override
    public final void unbind() {
    }
}
