// Stand-in for the Play Store's update service: no package has an update unless a test sets one; completed updates are recorded.
package updates;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayStore {
    public static final Map<String, UpdateInfo> updates = new HashMap<>();
    public static final List<String> completedUpdates = new ArrayList<>();

    public static void setUpdate(String packageName, int updateAvailability, int installStatus, PendingIntent intent) {
        updates.put(packageName, new UpdateInfo(updateAvailability, installStatus, intent));
    }

    // A fresh info per request (1 = no update available, 0 = no install status).
    static UpdateInfo requestUpdateInfo(String packageName) {
        UpdateInfo set = updates.get(packageName);
        return set == null ? new UpdateInfo(1, 0, null) : new UpdateInfo(set.updateAvailability, set.installStatus, set.pendingIntent);
    }
}
