// Stand-in for Fresco's log printer: writes to android.util.Log.
package logging;

import android.util.Log;

public final class LogPrinter {
    public static void println(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
