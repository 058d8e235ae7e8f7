/*
 * Each static method sets one property. A caller builds the channel with createChannel and then
 * applies whichever setters it wants before registering it. Once the channel is registered with
 * NotificationManager, most of these settings can no longer be changed by the app.
 */
package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/**
 * The app's "default" notification channel (Android 8+), set up one property per call.
 */
public final class ChannelHelper {

    public static NotificationChannel createChannel() {
        // Notifications must name the id "default" to post on this channel; the name users see is
        // "Default".
        return new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Sticker news and updates");
    }

    public static void enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setChannelLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setChannelSound(NotificationChannel channel) {
        // Uses the default notification sound, tagged as notification sonification so routing and
        // volume follow notification rules.
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
    }

    public static void setChannelVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
