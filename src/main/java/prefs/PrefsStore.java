/*
 * Wraps one preferences file opened in private mode.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file.
 */
public final class PrefsStore {
    public SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply makes the value visible in memory at once but writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
