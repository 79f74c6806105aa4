/*
 * Wraps the app's default SharedPreferences in a lazily created singleton with typed getters and
 * setters. Every write goes through apply, so readers see the new value at once while it is saved
 * to disk in the background.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public final class AppPrefs {
    public static AppPrefs instance;
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The context passed on the first call builds the instance; later calls return that instance
     * and ignore their context.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public final String getTheme() {
        // On API level 29 and above the fallback theme is "System default", and on older levels it
        // is "Light mode"; a stored value wins on both.
        boolean supportsSystemTheme = Build.VERSION.SDK_INT >= 29;
        SharedPreferences sharedPreferences = this.prefs;
        if (supportsSystemTheme) {
            return sharedPreferences.getString("isThemeEnable", "System default");
        }
        return sharedPreferences.getString("isThemeEnable", "Light mode");
    }

    public final void setBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void setInt(int value, String key) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final void setString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final void putString(String key, String value) {
        setString(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    /**
     * Takes the value before the key, as setInt does.
     */
    public final void putInt(int value, String key) {
        setInt(value, key);
    }

    /**
     * Removing a key that is not stored leaves the preferences unchanged.
     */
    public final void remove2(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
