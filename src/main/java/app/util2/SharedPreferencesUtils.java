/*
 * Reads and writes boolean and string settings through a layered lookup: an in-memory cache, then
 * the private NEW_SHARED_PREFERENCES file, then a JSON settings file on disk, then the default
 * shared preferences. A value found only in the disk file is copied into the private preferences
 * and the cache through the setters, so later reads stop earlier. Getters never fill the cache
 * directly; only the setters do, and they skip writing when the cache already holds an equal
 * value. Once the disk file has been read with content, its map stays in settingsOverrides and the
 * file is not read again.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.common.ErrorReporter;
import util.FileUtils;

public final class SharedPreferencesUtils {
  private static final String NEW_SHARED_PREFERENCES_NAME = "NEW_SHARED_PREFERENCES";

  /**
   * Guards the double-checked load in loadSettingsFile so only one thread parses the settings file
   * at a time.
   */
  public static final Object loadLock = new Object();

  /**
   * Null means not loaded yet, or the file was missing or empty, in which case a later lookup
   * tries again; volatile lets the unlocked null checks see the map only after it is fully built.
   */
  public static volatile Map<String, Object> settingsOverrides = null;

  public static final Object cacheLock = new Object();

  /**
   * Raw map from preference key to a Boolean or String value, read and written only while holding
   * cacheLock.
   */
  public static HashMap cache = new HashMap();

  /**
   * Picks the base directory (the first external files dir if it ends up existing as a directory,
   * otherwise the internal files dir), then reads settings/main_setting under it and parses it as
   * a JSON object map into settingsOverrides.
   */
  public static void loadSettingsFile(Context context) {
    if (settingsOverrides == null) {
      synchronized (loadLock) {
        // The second check inside the lock stops a thread that waited on the lock from parsing the
        // file again.
        if (settingsOverrides == null) {
          File baseDir = null;
          String partsPath =
              FileUtils.baseDir;

          File[] externalFilesDirs = null;
          try {
            externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
          } catch (Throwable t) {
            // log and fall back to the internal files directory
            ErrorReporter.report(t);
          }

          if (externalFilesDirs != null && externalFilesDirs.length > 0) {
            // The first entry is the primary external storage; if it cannot be made into a
            // directory, the code below switches to internal storage.
            baseDir = externalFilesDirs[0];
            FileUtils.ensureDirectory(baseDir);

            boolean baseDirExists = baseDir != null && baseDir.exists() && baseDir.isDirectory();

            if (!baseDirExists) {
              baseDir = context.getFilesDir();
              FileUtils.ensureDirectory(baseDir);
            }
          } else { // No external storage
            baseDir = context.getFilesDir();
            FileUtils.ensureDirectory(baseDir);
          }

          File partsDirectory = new File(baseDir, "settings");
          FileUtils.ensureDirectory(partsDirectory);

          File settingsFile = new File(partsDirectory.getAbsolutePath(), "main_setting");
          boolean settingsFileExists =
              settingsFile.exists() && settingsFile.isFile();

          if (!settingsFileExists) {
            // Returns without setting settingsOverrides, so each later lookup that reaches this
            // layer checks for the file again.
            return;
          }

          String settingsString = (String) FileUtils.readFile(settingsFile);

          if (!TextUtils.isEmpty(settingsString)) {
            // If parseMap throws, settingsOverrides is set to this empty map and the file is
            // not read again.
            Map<String, Object> parsedOverrides = new HashMap<String, Object>();
            try {
              parsedOverrides = LoganSquare.parseMap(settingsString, Object.class);
              // This key is dropped so it is never supplied from the file.
              parsedOverrides.remove("pref_keyboard_font_with_custom_theme");
            } catch (Exception e) {
              e.printStackTrace();
            }
            // Assigned only after parsing and removal finish, so readers never see a partly filled
            // map.
            settingsOverrides = parsedOverrides;
          }
        }
      }
    }
  }

  /**
   * Returns the first Boolean found in the cache, private preferences, settings file or default
   * preferences, in that order, else false. Example: a key absent from the cache and private
   * preferences but stored as true in the file returns true and is written back through
   * setBoolean, so the next call is answered from the cache.
   */
  public static boolean getBoolean(Context context, String key) {
    synchronized (cacheLock) {
      if (cache.containsKey(key)) {
        Object cachedValue = cache.get(key);

        // A cached value of another type, such as a String under the same key, falls through to
        // the stores below.
        if (cachedValue instanceof Boolean) {
          return ((Boolean) cachedValue).booleanValue();
        }
      }
    }
    // try to retrieve from the new shared preferences
    if (context == null) {
      ErrorReporter.report(new Exception("context is nul in SharedPreferencesUtils.getBoolean!"));
      // A null context skips every store past the cache and yields false.
      return false;
    } else {
      SharedPreferences newPrefs =
          context.getSharedPreferences(
              NEW_SHARED_PREFERENCES_NAME,
              Context.MODE_PRIVATE);
      // contains is checked first so a stored false ends the lookup instead of falling through to
      // the file.
      if (newPrefs != null && newPrefs.contains(key)) {
        return newPrefs.getBoolean(key, false);
      }
    }
    //try to retrieve from preferences propagated from filesystem
    if (settingsOverrides == null) {
      loadSettingsFile(context);
    }
    if (settingsOverrides != null && settingsOverrides.containsKey(key)) {
      Object sharedValue = settingsOverrides.get(key);
      // Only a real Boolean counts; a string such as "true" in the file is ignored and the default
      // preferences are tried.
      if (sharedValue instanceof Boolean) {
        boolean boolValue = (Boolean) sharedValue;
        setBoolean(context, key, boolValue);
        return boolValue;
      }
    }
    // got nothing - fall back to default shared preferences
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    if (sharedPreferences != null) {
      return sharedPreferences.getBoolean(key, false);
    }
    return false;
  }

  /**
   * Same lookup order as getBoolean, returning defaultString where getBoolean returns false; a
   * value taken from the settings file is persisted through setString.
   */
  public static String getString(Context context, String key, String defaultString) {
    synchronized (cacheLock) {
      if (cache.containsKey(key)) {
        Object cachedValue = cache.get(key);

        if (cachedValue instanceof String) {
          return (String) cachedValue;
        }
      }
    }
    // try to retrieve from the new shared preferences
    if (context == null) {
      ErrorReporter.report(new Exception("context is nul in SharedPreferencesUtils.getString!"));
      return defaultString;
    } else {
      SharedPreferences newPrefs =
          context.getSharedPreferences(
              NEW_SHARED_PREFERENCES_NAME,
              Context.MODE_PRIVATE);
      if (newPrefs != null && newPrefs.contains(key)) {
        return newPrefs.getString(key, defaultString);
      }
    }
    //try to retrieve from preferences propagated from filesystem
    if (settingsOverrides == null) {
      loadSettingsFile(context);
    }
    if (settingsOverrides != null && settingsOverrides.containsKey(key)) {
      Object sharedValue = settingsOverrides.get(key);
      // A non-String value under the key, such as a number, is skipped in favour of the default
      // preferences.
      if (sharedValue instanceof String) {
        String stringValue = (String) sharedValue;
        setString(context, key, stringValue);
        return stringValue;
      }
    }
    // got nothing - fall back to default shared preferences
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    if (sharedPreferences != null) {
      return sharedPreferences.getString(key, defaultString);
    }
    return defaultString;
  }

  /**
   * Writes the value to the cache and the private preferences unless the cache already holds the
   * same Boolean; the settings file and default preferences are never written.
   */
  public static void setBoolean(Context context, String key, boolean value) {
    synchronized (cacheLock) {
      if (cache.containsKey(key)) {
        Object cachedValue = cache.get(key);
        if (cachedValue instanceof Boolean) {
          // Example: cache holds true and value is true, so nothing is written; a cached String
          // under the key does not stop the write.
          if (((Boolean) cachedValue).booleanValue() == value) {
            return;
          }
        }
      }
    }
    if (context == null) {
      ErrorReporter.report(new Exception("context is nul in SharedPreferencesUtils.setBoolean!"));
    } else {
      SharedPreferences sharedPreferences =
          context.getSharedPreferences(
              NEW_SHARED_PREFERENCES_NAME,
              Context.MODE_PRIVATE);
      if (sharedPreferences != null) {
        synchronized (cacheLock) {
          // The cache is updated before the preferences write, so a getBoolean right after this
          // returns the new value even before apply finishes.
          cache.put(key, value);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // apply stores to disk asynchronously; the in-memory preferences already reflect the
        // change when it returns.
        editor.apply();
      }
    }
  }

  /**
   * Same as setBoolean for strings; a null string is cached as null, and putString with null
   * removes the key from the private preferences.
   */
  public static void setString(Context context, String key, String string) {
    synchronized (cacheLock) {
      if (cache.containsKey(key)) {
        Object cachedValue = cache.get(key);
        // Skips the write when the cached String equals the new one, or when the key is cached
        // with a null value and the new string is null too. Example: cached "a" and new "a" return
        // early; cached "a" and new null continue and write.
        if (cachedValue instanceof String && ((String) cachedValue).equals(string)
            || cachedValue == null && string == null) {
          return;
        }
      }
    }
    if (context == null) {
      ErrorReporter.report(new Exception("context is nul in SharedPreferencesUtils.setString!"));
    } else {
      SharedPreferences sharedPreferences =
          context.getSharedPreferences(
              NEW_SHARED_PREFERENCES_NAME,
              Context.MODE_PRIVATE);
      if (sharedPreferences != null) {
        synchronized (cacheLock) {
          cache.put(key, string);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, string);
        editor.apply();
      }
    }
  }
}
