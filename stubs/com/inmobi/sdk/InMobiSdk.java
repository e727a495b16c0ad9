// Plain stand-in for the InMobi SDK (no ad network here).
package com.inmobi.sdk;

import android.app.Activity;

public class InMobiSdk {

    /**
     * Empty here, whereas the SDK initializes itself for the account.
     */
    public static void init(Activity activity, String accountId) {
    }
}
