// Stand-in for AndroidX's NotificationCompat.Builder: builds a real android.app.Notification from its fields and `notification`'s.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class NotificationBuilder {

    private static final int MAX_CHARS = 5 * 1024;

    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private BigPictureStyle style;

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence contentInfo;
    public PendingIntent contentIntent;
    public int number;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence format(CharSequence text) {
        return text != null && text.length() > MAX_CHARS ? text.subSequence(0, MAX_CHARS) : text;
    }

    public void setAutoCancel(boolean autoCancel) {
        notification.flags = autoCancel ? notification.flags | Notification.FLAG_AUTO_CANCEL
                : notification.flags & ~Notification.FLAG_AUTO_CANCEL;
    }

    public void setLargeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }

    public void setStyle(BigPictureStyle bigPictureStyle) {
        style = bigPictureStyle;
    }

    public Notification build() {
        // Title, text and info go in as set, uncut; AndroidX's setters cut each one to 5 * 1024
        // chars, the same limit that format applies.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setNumber(number)
                .setLargeIcon(largeIcon)
                .setSound(notification.sound, notification.audioAttributes)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setDefaults(notification.defaults);
        if (style != null) {
            builder.setStyle(new Notification.BigPictureStyle()
                    .bigPicture(style.bigPicture != null ? (Bitmap) style.bigPicture.mObj1 : null)
                    .setSummaryText(style.summaryText)
                    .showBigPictureWhenCollapsed(style.showWhenCollapsed));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
