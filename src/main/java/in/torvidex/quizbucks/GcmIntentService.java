/*
 * Handles push intents forwarded by GcmBroadcastReceiver on a worker thread and turns them into
 * one notification. onHandleIntent classifies the intent with GoogleCloudMessaging and picks the
 * notification text for send errors, deleted messages or normal messages. It passes that text to
 * showNotification, then releases the wake lock the receiver took. The notification opens Splash
 * with the message attached.
 */
package in.torvidex.quizbucks;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import in.torvidex.quizbucks.activity.Splash;

import java.net.URLDecoder;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;



    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        DebugLog.log("Bundle",extras.toString());

        String msg = intent.getStringExtra("message");
        intent.getStringExtra("type");
        String title = intent.getStringExtra("title");

        com.google.android.gms.gcm.GoogleCloudMessaging gcm = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(this);
        // The message type decides which branch below runs; any other type produces no
        // notification.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {
            if ("send_error".equals(messageType)) {
                showNotification("Send error: " + extras.toString(), "");
            } else if ("deleted_messages".equals(messageType)) {
                showNotification("Deleted messages on server: " + extras.toString(), "");
            } else if ("gcm".equals(messageType)) {
                // Blocks this worker thread for about 2.5 seconds (five 500 ms sleeps) before
                // notifying; an interrupt only cuts one sleep short.
                for (int i = 0; i < 5; i++) {
                    Log.i("GCM Demo", "Working... " + (i + 1) + "/5 @ " + SystemClock.elapsedRealtime());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }
                Log.i("GCM Demo", "Completed work @ " + SystemClock.elapsedRealtime());
                showNotification(msg, title);
                DebugLog.log("Notify","Sending Default Notification");
                DebugLog.log("GCM Demo", "Received: " + extras.toString());
            }
        }
        // Runs on every path, including empty extras, and releases the wake lock that
        // startWakefulService acquired; skipping it would keep the device awake.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }




    private void showNotification(String msg, String title) {

        // A push without a title gets an empty one. It is URL-decoded first, then read as HTML.
        Spanned sTitle = Html.fromHtml(URLDecoder.decode(title == null ? "" : title));

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("BDF", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("utoken", null);
        Intent i;
        if (token == null) {
            i = new Intent(this, Splash.class);
        } else {
             i = new Intent(this, Splash.class);
        }
        i.putExtra("message",msg);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification replaces the message extra of the earlier one.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap lIcon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(lIcon)
                .setColor(getResources().getColor(R.color.Red))
                .setContentTitle(sTitle)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg);

                // The pattern alternates off and on durations in milliseconds: wait 1 s, vibrate 1
                // s, wait 1 s, and so on.
                mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                // Red LED, 3 s on then 3 s off.
                mBuilder.setLights(Color.RED, 3000, 3000);
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(notification);
                mBuilder.setContentIntent(pIntent);
                // The fixed NOTIFICATION_ID means each push replaces the previous notification
                // instead of adding another.
                notificationManager.notify(NOTIFICATION_ID, mBuilder.build());

                DebugLog.log("GCM Demo", "Notification sent successfully.");
            }


    /**
     * From API 21 (Lollipop) on, the small icon is the drawable ic_launcher; older versions use
     * the mipmap launcher icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_launcher : R.mipmap.ic_launcher;
    }
}
