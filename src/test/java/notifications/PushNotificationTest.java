/*
 * Feeds push messages to the app's messaging service and checks the notification it posts. setUp
 * encodes a 3×2 PNG and serves it at /pic.png from a local HTTP server on a free port. It also
 * takes the shadow notification manager and creates one service instance that every delivery in a
 * test reuses. deliver starts that service with a MESSAGING_EVENT intent whose title and body keys
 * carry the given prefix. The last test skips the intent path and calls onMessageReceived with a
 * hand-built message.
 */
package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;
import com.syvano.islamicstickers.Notifications.MyFirebaseMessagingService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import javax.imageio.ImageIO;

import messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

/** Messages delivered to the app's messaging service, as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private HttpServer server;
    private String base;
    private ShadowNotificationManager notifications;
    private ServiceController<MyFirebaseMessagingService> service;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image's width of 3 is read back from the notification's picture, which proves the
        // downloaded bytes were decoded.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path has a handler, so any other path, such as /missing.png, gets the server's
        // 404 response.
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // create() runs onCreate once. Both deliveries in a test go to this same instance, so
        // anything it keeps between messages, such as a count, carries over.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    private void deliver(String prefix, String title, String body, String picture) {
        // The tests use both the gcm.notification. and gcm.n. key prefixes for title and body; the
        // picture URL is always a plain, unprefixed extra.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/news").putExtra(prefix + "title", title)
                .putExtra(prefix + "body", body).putExtra("picture", picture);
        // startCommand(0, 1) hands the intent to the service's onStartCommand, as the system would
        // for a delivered message.
        service.withIntent(intent).startCommand(0, 1);
    }

    @Test
    public void twoMessagesPostOneNotificationNumberedTwoWithThePicture() throws Exception {
        deliver("gcm.notification.", "First", "one", base + "/pic.png");
        deliver("gcm.notification.", "Second", "two", base + "/pic.png");

        // Two messages yield one notification numbered 2 that shows the second message. The
        // notification is updated in place rather than posted twice.
        assertEquals(1, notifications.size());
        Notification n = notifications.getNotification(0);
        assertEquals(2, n.number);
        assertEquals("default", n.getChannelId());
        assertEquals("Second", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("two", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("two", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals(3, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        // Tapping the notification opens an intent that still carries the picture URL.
        assertEquals(base + "/pic.png",
                shadowOf(n.contentIntent).getSavedIntent().getStringExtra("picture"));
    }

    @Test
    public void aPictureThatFailsStillPosts() {
        // The request for /missing.png gets a 404 and the picture download fails, but the
        // notification is still posted with its title and no picture.
        deliver("gcm.n.", "Title", "text", base + "/missing.png");

        Notification n = notifications.getNotification(0);
        assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aDataOnlyMessagePostsNoneAndKeepsOnlyItsOwnStringData() {
        Bundle extras = new Bundle();
        extras.putString("from", "/topics/news");
        extras.putString("message_type", "gcm");
        extras.putString("collapse_key", "k");
        extras.putString("google.message_id", "0:1");
        extras.putString("gcm.message_id", "2");
        extras.putInt("count", 3);
        extras.putString("picture", "p");
        // The bundle mixes routing keys, message ids, an int and one plain string. Only the string
        // "picture" survives into the message's data.
        RemoteMessage message = new RemoteMessage(extras);

        service.get().onMessageReceived(message);

        // With no title or body keys present, nothing is posted.
        assertEquals(0, notifications.size());
        assertEquals(Collections.singletonMap("picture", "p"), message.data);
    }
}
