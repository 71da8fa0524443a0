/*
 * Thin wrapper over the private shared-preferences file splash_exit_prefs, read and written by
 * string key.
 */
package fabia.dev.whatstrackeronline.splashexit.parser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the app's shared preferences.
 */
public class PreferencesUtils {
    private final SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        preferences = context.getSharedPreferences("splash_exit_prefs", Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(Context context) {
        // Returns a new wrapper on each call. All of them share one preferences file.
        return new PreferencesUtils(context);
    }

    public String getPrefString(String key) {
        // An absent key reads as an empty string.
        return preferences.getString(key, "");
    }

    public void setPrefString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
