// Plain stand-in for the Mobile Ads SDK (no ad service here): initialising records the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
