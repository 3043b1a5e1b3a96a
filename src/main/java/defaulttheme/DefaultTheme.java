package defaulttheme;

import android.content.Context;

import standardtheme.StandardTheme;

/**
 * The keyboard theme that comes with this app: its art is the app's own resources, and packageId
 * is the app's package.
 */
public final class DefaultTheme extends StandardTheme {
    public DefaultTheme(Context context) {
        super(context.getApplicationContext());
        this.packageId = this.packageName;
    }

    /** A colour by key: the suggestion strip's colours are named SuggestionStripView_key. */
    @Override
    public int getColorOrDefault(String name, int defValue) {
        int color = resources.getColor("SuggestionStripView_" + name);
        return color != 0 ? color : super.getColorOrDefault(name, defValue);
    }
}
