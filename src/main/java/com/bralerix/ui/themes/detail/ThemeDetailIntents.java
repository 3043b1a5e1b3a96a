/*
 * Builds Intents that open ThemeDetailActivity. Each one starts from the companion's createIntent
 * with a source label and then adds the extras for one entry path: a Theme, a pushed Item, or an
 * Item picked from a category list.
 */
package com.bralerix.ui.themes.detail;

import android.content.Context;
import android.content.Intent;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;

public final class ThemeDetailIntents {
    public static final Intent newThemeIntent(Context context, Theme theme, String from) {
        Intent intent = ThemeDetailActivity.companion.createIntent(context, from);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    /**
     * The source label is fixed to "push" here, and type is stored under key_push next to the
     * item.
     */
    public static final Intent newPushIntent(Context context, Item item, int type) {
        Intent intent = ThemeDetailActivity.companion.createIntent(context, "push");
        intent.putExtra("key_item", item);
        intent.putExtra("key_push", type);
        return intent;
    }

    /**
     * Readers must ask for these exact keys, including key_postion for the position and
     * key_preview_hint for the preview string.
     */
    public static final Intent newItemIntent(Context context, Item item, String from, String categoryName, int position, String previewBundle) {
        Intent intent = ThemeDetailActivity.companion.createIntent(context, from);
        intent.putExtra("key_item", item);
        intent.putExtra("key_category_name", categoryName);
        intent.putExtra("key_postion", position);
        intent.putExtra("key_preview_hint", previewBundle);
        return intent;
    }
}
