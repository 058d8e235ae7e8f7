/*
 * A plain holder with no logic. ContinueOrRateListener writes through its editor, and nothing is
 * saved until commit or apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the "my-intro-slider" prefs (IsFirstTimeLaunch, APP_VERSION) and their editor.
 */
public final class IntroPrefManager {
    public int mode;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
}
