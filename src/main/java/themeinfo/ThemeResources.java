package themeinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The resources of an installed theme package, looked up by name ("keyboard_background",
 * "wallpaper", ...). A name the package does not hold gives null (or 0 for a colour).
 */
public final class ThemeResources {
    public final Context context;

    public ThemeResources(Context packageContext) {
        this.context = packageContext;
    }

    private int find(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public Drawable getDrawable(String name) {
        int id = find(name, "drawable");
        try {
            return id == 0 ? null : context.getResources().getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public int getColor(String name) {
        int id = find(name, "color");
        return id == 0 ? 0 : context.getResources().getColor(id, null);
    }
}
