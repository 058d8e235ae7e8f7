// Stand-in for Fresco's FLog: its delegate logs warnings and worse.
package logging;

import android.util.Log;

public final class Logger {
    public static final Logger delegate = new Logger();

    public boolean isLoggable(int level) {
        return level >= Log.WARN;
    }
}
