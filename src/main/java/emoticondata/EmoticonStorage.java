package emoticondata;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import app.context.AppContextHolder;

/**
 * The text faces on this device, in the preferences "emoticon": the titles of the added ones (the
 * file list), the upper-case titles of the bundled ones the user deleted (the resource list), and
 * each added text face as JSON under its title.
 */
public final class EmoticonStorage {
    private EmoticonStorage() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("emoticon", Context.MODE_PRIVATE);
    }

    private static String listKey(boolean res) {
        return res ? "titles_res" : "titles_file";
    }

    public static ArrayList<String> getTitleList(boolean res) {
        String[] titles = new Gson().fromJson(prefs().getString(listKey(res), "[]"), String[].class);
        return new ArrayList<>(Arrays.asList(titles));
    }

    public static void saveTitleList(ArrayList<String> titles, boolean res) {
        prefs().edit().putString(listKey(res), new Gson().toJson(titles)).apply();
    }

    public static void addTitle(String title, boolean res) {
        ArrayList<String> titles = getTitleList(res);
        if (!titles.contains(title)) {
            titles.add(title);
            saveTitleList(titles, res);
        }
    }

    /** The added text face with this title, or null. */
    public static EmoticonEntity getEmoticon(String title) {
        String json = prefs().getString("emoticon_" + title, null);
        return json == null ? null : new Gson().fromJson(json, EmoticonEntity.class);
    }

    /** Adds a text face: a bundled one leaves the deleted list, another is stored under its title. */
    public static void addEmoticon(EmoticonEntity emoticon) {
        emoticon.type = 1;
        if (emoticon.isResData) {
            ArrayList<String> deleted = getTitleList(true);
            deleted.remove(emoticon.title.toUpperCase());
            saveTitleList(deleted, true);
        } else {
            prefs().edit().putString("emoticon_" + emoticon.title, new Gson().toJson(emoticon)).apply();
            addTitle(emoticon.title, false);
        }
    }

    static void removeEmoticon(String title) {
        prefs().edit().remove("emoticon_" + title).apply();
    }
}
