// Plain stand-in for the AppLovin SDK (no ad network here): the interstitial factory.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.b.n;

public class AppLovinInterstitialAd {

    /** A new interstitial dialog. */
    public static c_2 a(n sdk, Activity activity) {
        return new c_2();
    }
}
