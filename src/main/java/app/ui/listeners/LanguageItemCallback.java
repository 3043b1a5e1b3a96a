/*
 * Language popup callback that holds the language chooser activity, a list index and the language
 * item it was created with.
 */
package app.ui.listeners;

import com.bralerix.ui.LanguageChooserActivity;

import language.LanguageItem;
import popup.LanguagePopup;

public final class LanguageItemCallback implements LanguagePopup.Callback {

    public final LanguageChooserActivity activity;
    public final int index;
    public final LanguageItem item;

    public LanguageItemCallback(LanguageChooserActivity activity, int index, LanguageItem item) {
        this.activity = activity;
        this.index = index;
        this.item = item;
    }


}
