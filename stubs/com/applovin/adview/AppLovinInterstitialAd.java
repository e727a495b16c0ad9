// Plain stand-in for the AppLovin SDK (no ad network here): the interstitial factory.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    /** A new interstitial dialog. */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
        return new AppLovinInterstitialAdDialog();
    }
}
