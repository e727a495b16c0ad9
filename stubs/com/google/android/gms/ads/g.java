// Plain stand-in for the Mobile Ads SDK's interstitial (no ad service here): nothing is loaded or
// shown.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads. */
    public void a(AdRequest request) {
    }

    /** Shows. */
    public void b() {
    }
}
