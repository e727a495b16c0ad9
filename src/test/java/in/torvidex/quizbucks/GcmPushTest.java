/*
 * Tests the push path from GcmBroadcastReceiver through GcmIntentService to a posted notification,
 * under Robolectric. The receiver is called directly, then the service it starts is built and its
 * onHandleIntent runs on the test thread. Each case checks that a wake lock is held until the
 * service has run and released after it finishes.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;

import in.torvidex.quizbucks.activity.Splash;

@RunWith(RobolectricTestRunner.class)
public class GcmPushTest {

    /** Delivers the push to the receiver and runs the service it starts; the service's Intent. */
    private static Intent deliver(Intent push) {
        Application app = RuntimeEnvironment.getApplication();
        new GcmBroadcastReceiver().onReceive(app, push);
        Intent started = shadowOf(app).getNextStartedService();
        // The receiver must hand the push to GcmIntentService and take a wake lock first, so the
        // device stays awake until the service runs.
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        // onHandleIntent has to release that lock by the time it returns.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return started;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushPostsANotificationThatOpensSplash() {
        // The title arrives URL-encoded and wrapped in HTML tags, and the expected title "New
        // quiz" shows it is both decoded and stripped of markup.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "Today's quiz is live").putExtra("title", "%3Cb%3ENew%3C%2Fb%3E+quiz"));
        // The notification is posted under id 1, so a later push with the same id replaces it.
        assertEquals(1, shadowOf(notifications()).size());
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("New quiz", shadowOf(notification).getContentTitle().toString());
        assertEquals("Today's quiz is live", shadowOf(notification).getContentText().toString());
        // The notification clears itself when tapped, and it uses the red colour, a five-pulse
        // vibration, a red light and the default notification sound.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.Red), notification.color);
        assertTrue(Arrays.equals(new long[]{1000, 1000, 1000, 1000, 1000}, notification.vibrate));
        assertEquals(Color.RED, notification.ledARGB);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        // Tapping the notification opens Splash and passes the message along as an extra.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), open.getComponent().getClassName());
        assertEquals("Today's quiz is live", open.getStringExtra("message"));
    }

    @Test
    public void pushWithoutTitleStillNotifies() {
        // A push with no title must still post its notification.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Today's quiz is live"));
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("Today's quiz is live", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void sendErrorDeletedMessagesAndEmptyExtras() {
        // A message_type of send_error or deleted_messages gives a notification whose text is a
        // fixed prefix followed by the extras Bundle's string form.
        deliver(new Intent().putExtra("message_type", "send_error"));
        String text = shadowOf(shadowOf(notifications()).getNotification(1)).getContentText().toString();
        assertTrue(text, text.startsWith("Send error: Bundle["));
        deliver(new Intent().putExtra("message_type", "deleted_messages"));
        text = shadowOf(shadowOf(notifications()).getNotification(1)).getContentText().toString();
        assertTrue(text, text.startsWith("Deleted messages on server: Bundle["));

        notifications().cancelAll();
        // An Intent with an empty extras Bundle, handled directly, posts no notification.
        Intent empty = new Intent().putExtras(new Bundle());
        Robolectric.buildService(GcmIntentService.class, empty).create().get().onHandleIntent(empty);
        assertEquals(0, shadowOf(notifications()).size());
    }
}
