/*
 * This messaging service turns each incoming message that carries a notification payload into a
 * system notification that opens SplashActivity. It first fills in the payload from the raw bundle
 * when the message has none. It also builds a string-only data map from the raw extras and caches
 * both on the message. It then sets up sound, lights, vibration, icons and a badge number. If the
 * data holds a "picture" URL, it downloads the image on the calling thread for a big-picture
 * style. On Android O and later it creates the channel before posting.
 */
package com.syvano.islamicstickers.Notifications;

import compat.BigPictureStyle;
import compat.ChannelHelper;
import compat.NotificationBuilder;

import parsing.NotificationParser;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.R;

import messaging.NotificationPayload;
import messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import collection.ArrayMap;
import collection.DataMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Incremented once per posted notification and used only as the badge number. The post id
     * itself is always 0, so each new notification replaces the previous one.
     */
    public int notificationId = 0;


    @Override
    public final void onNewToken(String s) {
        // The refreshed token is only logged.
        Log.d("MyFirebaseMessaging_1", "Refreshed token: " + s);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationPayload notification = remoteMessage.notification;

        Bundle bundle = remoteMessage.rawData;

        // Builds a payload from the raw bundle only when the message has none and the bundle is
        // recognised as a notification.
        if (notification == null && NotificationParser.isNotification(bundle)) {
            remoteMessage.notification = new NotificationPayload(new NotificationParser(bundle));
        }
        NotificationPayload notificationPayload = remoteMessage.notification;
        DataMap data = remoteMessage.data;
        // The data map is built on first use and stored back on the message. Only String values
        // are kept; keys starting with "google." or "gcm." and the keys from, message_type and
        // collapse_key are dropped.
        if (data == null) {
            ArrayMap arrayMap = new ArrayMap();
            for (String next : bundle.keySet()) {
                Object obj = bundle.get(next);
                if (obj instanceof String) {
                    String str = (String) obj;
                    if (!next.startsWith("google.") && !next.startsWith("gcm.") && !next.equals("from") && !next.equals("message_type") && !next.equals("collapse_key")) {
                        arrayMap.put(next, str);
                    }
                }
            }
            data = arrayMap;
            remoteMessage.data = data;
        }



        String string = bundle.getString("from");
        Log.d("FROM", string);

        // Messages without a notification payload post nothing.
        if (notificationPayload != null) {

            String title = notificationPayload.title;
            String body = notificationPayload.body;

            Bundle bundle2 = new Bundle();

            // Passes the "picture" value, or null, to SplashActivity as an extra.
            bundle2.putString("picture", data.getOrDefault("picture", null));

            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtras(bundle2);
            PendingIntent pendingIntent;
            // Android 12 and later need an explicit mutability flag. FLAG_UPDATE_CURRENT with
            // request code 0 replaces the extras of any earlier pending intent, so the newest
            // picture wins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            Context context = this;
            NotificationBuilder notificationBuilder = new NotificationBuilder(context, "default");
            Notification notification1 = notificationBuilder.notification;
            notificationBuilder.contentTitle = NotificationBuilder.format(title);
            notificationBuilder.contentText = NotificationBuilder.format(body);
            notificationBuilder.setAutoCancel(true);
            notification1.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // -1 selects the default stream type and leaves the routing to the audio attributes
            // below.
            notification1.audioStreamType = -1;
            notification1.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationBuilder.contentIntent = pendingIntent;
            notificationBuilder.contentInfo = NotificationBuilder.format("Hello");
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.art));
            notification1.ledARGB = Color.RED;
            notification1.ledOnMS = 1000;
            notification1.ledOffMS = 300;
            // Clearing bit 0 and then setting it amounts to OR-ing in 1, the show-lights flag;
            // defaults 2 turns on the default vibration.
            notification1.flags = (notification1.flags & -2) | 1;
            notification1.defaults = 2;
            int i = this.notificationId + 1;
            this.notificationId = i;
            notificationBuilder.number = i;
            notification1.icon = R.drawable.art;

            // The image is fetched synchronously. An empty or missing URL skips it. Any
            // IOException, including a malformed URL, is printed, and the notification still posts
            // without the big picture.
            try {
                String picture = data.getOrDefault("picture", null);
                if (picture != null && !"".equals(picture)) {
                    URL url = new URL(picture);
                    Bitmap bigPicture;
                    try (InputStream in = url.openConnection().getInputStream()) {
                        bigPicture = BitmapFactory.decodeStream(in);
                    }
                    BigPictureStyle bigPictureStyle = new BigPictureStyle();
                    IconCompat iconCompat = null;
                    // If decoding fails, the style is still applied, but with a null picture; type
                    // 1 is the bitmap icon type.
                    if (bigPicture != null) {
                        iconCompat = new IconCompat(1);
                        iconCompat.mObj1 = bigPicture;
                    }
                    bigPictureStyle.bigPicture = iconCompat;
                    bigPictureStyle.summaryText = NotificationBuilder.format(body);
                    bigPictureStyle.showWhenCollapsed = true;
                    notificationBuilder.setStyle(bigPictureStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // On Android O and later the channel is built and registered on every message, with a
            // custom vibration pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = ChannelHelper.createChannel();
                ChannelHelper.setChannelDescription(channel);
                ChannelHelper.enableChannelLights(channel);
                ChannelHelper.setChannelLightColor(channel);
                ChannelHelper.enableChannelVibration(channel);
                ChannelHelper.setChannelSound(channel);
                ChannelHelper.setChannelVisibility(channel);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            if (notificationManager != null) {
                // Uses fixed id 0, so this post replaces any earlier notification with that id.
                notificationManager.notify(0, notificationBuilder.build());
            }

        }


    }

}
