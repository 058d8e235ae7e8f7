// Stand-in for Play Core's AppUpdateInfo: availability, install status and the update flow's PendingIntent.
package updates;

import android.app.PendingIntent;

public final class UpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public final PendingIntent pendingIntent;
    public boolean used;

    public UpdateInfo(int updateAvailability, int installStatus, PendingIntent pendingIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent(UpdateOptions options) {
        // Ignores the options; Play Core returns null for a disallowed update type.
        return pendingIntent;
    }
}
