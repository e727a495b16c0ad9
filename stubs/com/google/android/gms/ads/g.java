// Plain stand-in for the Mobile Ads SDK's interstitial: load marks it loaded, show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    private boolean loaded;

    public g(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads. */
    public void a(AdRequest request) {
        loaded = true;
    }

    /** Shows, when loaded. */
    public void b() {
        loaded = false;
    }
}
