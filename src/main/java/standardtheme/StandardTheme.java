package standardtheme;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import theme.KeyboardSettingsInfo;
import themeinfo.ThemeResources;

/**
 * A keyboard theme held by an installed package (a theme app, or this app's own package): its
 * name is the package's label and its art comes from the package's resources by name.
 */
public class StandardTheme extends KeyboardSettingsInfo {
    public final ThemeResources resources;

    public StandardTheme(Context packageContext) {
        this.resources = new ThemeResources(packageContext);
        this.packageName = packageContext.getPackageName();
        ApplicationInfo info = packageContext.getApplicationInfo();
        this.name = String.valueOf(packageContext.getPackageManager().getApplicationLabel(info));
    }

    public Drawable getDrawable(String name) {
        return resources.getDrawable(name);
    }

    public int getColorOrDefault(String name, int defValue) {
        int color = resources.getColor(name);
        return color != 0 ? color : defValue;
    }

    public Drawable getPreviewDrawable(String name) {
        return resources.getDrawable(name);
    }

    public Drawable getIconDrawable() {
        return resources.context.getApplicationInfo().loadIcon(resources.context.getPackageManager());
    }

    public Drawable getBackgroundDrawable() {
        return resources.getDrawable("keyboard_background");
    }
}
