/*
 * Checks the language chooser's search. With en_US preset it is listed first among the selected
 * languages. Typing fren swaps the full list for results led by French, and tapping that result
 * makes it the current language and swaps the lists back.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import language.LanguageConfig;
import language.LanguageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanguageChooserActivityTest {

    @Test
    public void searchShowsMatchingLanguagesAndATapMakesOneTheInputLanguage() {
        LanguageConfig.INSTANCE.currentLanguage = "en_US";
        LanguageChooserActivity activity = Robolectric.setupActivity(LanguageChooserActivity.class);
        assertEquals("en_US", activity.selectedLanguages.get(0).key);

        activity.searchInput.setText("fren");
        // The search results are posted to the main looper; idling it lets them show before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.searchResultView.getVisibility());
        assertEquals(View.GONE, activity.languageListView.getVisibility());
        LanguageItem french = activity.searchAdapter.results.get(0);
        assertTrue(french.name, french.name.startsWith("French"));

        activity.searchResultView.getChildAt(0).performClick();
        assertEquals(french.key, LanguageConfig.INSTANCE.currentLanguage);
        assertEquals(View.GONE, activity.searchResultView.getVisibility());
        assertEquals(View.VISIBLE, activity.languageListView.getVisibility());
        // LanguageConfig is a shared singleton, so its value is restored for later tests.
        LanguageConfig.INSTANCE.currentLanguage = "en_US";
    }
}
