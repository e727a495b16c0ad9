// Plain stand-in for the Mobile Ads SDK's interstitial (no ad service here): nothing is loaded or
// shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
