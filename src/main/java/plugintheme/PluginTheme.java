package plugintheme;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import defaulttheme.DefaultTheme;
import theme.KeyboardSettingsInfo;

/**
 * A keyboard theme downloaded as a pack (a zip from PackThemeDownloadService): theme.json gives
 * its name, package name and other settings, colours as "#AARRGGBB" strings (a colour the pack
 * does not name is the default theme's); an image "x" is the entry "x.png".
 */
public final class PluginTheme extends KeyboardSettingsInfo {
    public final File file;
    /** Every string value of theme.json. */
    public final Map<String, String> values = new HashMap<>();

    public PluginTheme(File file) {
        this.file = file;
        byte[] json = read("theme.json");
        if (json != null) {
            try {
                JSONObject object = new JSONObject(new String(json, "UTF-8"));
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, object.optString(key));
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
        this.packageName = values.get("packageName");
        this.name = values.get("name");
        this.fallbackTheme = new DefaultTheme(App.getContext());
    }

    public int getColorOrDefault(String key, int defValue) {
        String value = values.get(key);
        try {
            return value != null ? Color.parseColor(value) : fallbackTheme.getColorOrDefault(key, defValue);
        } catch (IllegalArgumentException e) {
            return fallbackTheme.getColorOrDefault(key, defValue);
        }
    }

    private byte[] read(String entryName) {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies an entry of the pack to a file; null when the pack has no such entry. */
    public File extract(String entryName, File destination) {
        byte[] bytes = read(entryName);
        if (bytes == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(destination)) {
            out.write(bytes);
            return destination;
        } catch (IOException e) {
            return null;
        }
    }

    public Drawable getDrawable(String name) {
        byte[] png = read(name + ".png");
        Bitmap bitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
        Resources resources = App.getContext().getResources();
        return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
    }

    /** The named image, or the pack's own "preview" image when the pack has no such entry. */
    public Drawable loadPreviewDrawable(String name) {
        Drawable drawable = getDrawable(name);
        return drawable != null ? drawable : getDrawable("preview");
    }

    public Drawable getPreviewDrawable(String name) {
        return loadPreviewDrawable(name);
    }

    public Drawable getIconDrawable() {
        return getDrawable("preview");
    }

    public Drawable getBackgroundDrawable() {
        return getDrawable("keyboard_background");
    }
}
