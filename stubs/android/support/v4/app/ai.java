// Stand-in for the support library's NotificationCompat: the builder builds a framework
// Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class ai {

    /** Notification builder. */
    public static class d {
        private final Notification.Builder builder;

        public d(Context context) {
            builder = new Notification.Builder(context);
        }

        /** Small icon. */
        public d a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Large icon. */
        public d a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Colour. */
        public d b(int argb) {
            builder.setColor(argb);
            return this;
        }

        /** Title. */
        public d a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Auto-cancel. */
        public d a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Style. */
        public d a(Style style) {
            builder.setStyle(style.build());
            return this;
        }

        /** Vibration pattern. */
        public d a(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        /** Lights. */
        public d a(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        /** Sound. */
        public d a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Content intent. */
        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return builder.build();
        }
    }

    public abstract static class Style {
        abstract Notification.Style build();
    }

    /** Big-text style. */
    public static class c_2 extends Style {
        private CharSequence text;

        public c_2 a(CharSequence text) {
            this.text = text;
            return this;
        }

        @Override
        Notification.Style build() {
            return new Notification.BigTextStyle().bigText(text);
        }
    }
}
