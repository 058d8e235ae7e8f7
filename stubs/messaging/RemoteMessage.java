// Stand-in for Firebase's RemoteMessage: the delivered extras, with the payload and data map filled in by the reader.
package messaging;

import android.os.Bundle;

import collection.DataMap;

public final class RemoteMessage {

    public final Bundle rawData;
    public NotificationPayload notification;
    public DataMap data;

    public RemoteMessage(Bundle rawData) {
        this.rawData = rawData;
    }
}
