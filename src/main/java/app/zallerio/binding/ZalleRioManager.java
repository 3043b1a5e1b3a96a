/*
 * Keeps the user's cool-font list and the applied font in the private "zallerio" preferences, with
 * the list stored as a Gson JSON array under my_fonts and the applied font as its preview string.
 * Nothing is cached in memory: each read parses the stored string again, and each change writes
 * the whole list back with apply. Fonts are matched by preview string, not by object, so a copy
 * with the same preview counts as the same font.
 */
package app.zallerio.binding;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.context.AppContextHolder;

/**
 * The user's cool fonts (added from the store, newest first) and the applied one, kept in the
 * preferences "zallerio" as JSON.
 */
public final class ZalleRioManager {
    private static final ZalleRioManager INSTANCE = new ZalleRioManager();
    private static final String KEY_MY_FONTS = "my_fonts";
    private static final String KEY_APPLIED = "applied_font";

    public static ZalleRioManager getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are fetched through AppContextHolder's context on every call, so that holder
     * must have a context before any method here runs.
     */
    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("zallerio", Context.MODE_PRIVATE);
    }

    public List<ZalleRioResouce> getMyFonts() {
        // With nothing stored, the default "[]" parses to an empty array and the method returns an
        // empty list.
        ZalleRioResouce[] fonts = new Gson().fromJson(prefs().getString(KEY_MY_FONTS, "[]"), ZalleRioResouce[].class);
        // The array is copied into an ArrayList because the fixed-size list from Arrays.asList
        // would reject the add and remove that the callers make.
        return new ArrayList<>(Arrays.asList(fonts));
    }

    /** One of my fonts by its preview, or null. */
    public ZalleRioResouce findFont(String preview) {
        for (ZalleRioResouce font : getMyFonts()) {
            if (font.getPreview() != null && font.getPreview().equals(preview)) {
                return font;
            }
        }
        return null;
    }

    public boolean isAdded(ZalleRioResouce font) {
        return findFont(font.getPreview()) != null;
    }

    public void addFont(ZalleRioResouce font) {
        if (!isAdded(font)) {
            List<ZalleRioResouce> fonts = getMyFonts();
            // Inserting at index 0 keeps the list newest first: adding B to [A] stores [B, A].
            fonts.add(0, font);
            save(fonts);
        }
    }

    public void removeFont(ZalleRioResouce font) {
        List<ZalleRioResouce> fonts = getMyFonts();
        // The loop walks backward so that removing entry i does not shift entries it has not
        // checked yet, and it removes every entry with a matching preview.
        for (int i = fonts.size() - 1; i >= 0; i--) {
            if (fonts.get(i).getPreview().equals(font.getPreview())) {
                fonts.remove(i);
            }
        }
        save(fonts);
        // If the removed font was the applied one, its key is cleared, so getAppliedFont returns
        // null afterwards.
        if (font.getPreview().equals(getAppliedFont())) {
            prefs().edit().remove(KEY_APPLIED).apply();
        }
    }

    private void save(List<ZalleRioResouce> fonts) {
        prefs().edit().putString(KEY_MY_FONTS, new Gson().toJson(fonts)).apply();
    }

    /** Makes the font the one the keyboard writes with. */
    public void applyFont(ZalleRioResouce font) {
        prefs().edit().putString(KEY_APPLIED, font.getPreview()).apply();
        AppContextHolder.getInstance().onFontSelected();
    }

    /** The preview of the applied font, or null. */
    public String getAppliedFont() {
        return prefs().getString(KEY_APPLIED, null);
    }
}
