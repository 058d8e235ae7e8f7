// Stand-in for Firebase's RemoteMessage.Notification: the title and body of a notification message.
package messaging;

import parsing.NotificationParser;

public final class NotificationPayload {

    public final String title;
    public final String body;

    public NotificationPayload(NotificationParser parser) {
        title = parser.getString("title");
        body = parser.getString("body");
    }
}
