// Plain stand-in for GCM (no push service here): the message type is the Intent's
// "message_type" extra, "gcm" when absent.
package com.google.android.gms.b;

import android.content.Context;
import android.content.Intent;

public class a_2 {

    /** The GCM instance. */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** The message type. */
    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
