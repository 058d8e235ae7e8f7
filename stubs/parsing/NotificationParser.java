// Stand-in for Firebase's notification-key reader: reads gcm.n.<key>, else gcm.notification.<key>, from the delivered extras.
package parsing;

import android.os.Bundle;

public final class NotificationParser {

    private final Bundle bundle;

    public NotificationParser(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean isNotification(Bundle bundle) {
        NotificationParser parser = new NotificationParser(bundle);
        // A title or body is enough here; Firebase checks the gcm.n.e flag instead.
        return parser.getString("title") != null || parser.getString("body") != null;
    }

    public String getString(String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }
}
