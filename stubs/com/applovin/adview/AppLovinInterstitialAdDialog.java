// Plain stand-in for the AppLovin SDK (no ad network here): the interstitial dialog; showing an ad calls the displayed callback, dismissing the hidden one.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd shown;

    public boolean isShowing() {
        return shown != null;
    }

    public void dismiss() {
        AppLovinAd ad = shown;
        shown = null;
        if (displayListener != null) displayListener.adHidden(ad);
    }

    /**
     * The listener is ignored, so no click is ever reported, unlike the real SDK.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }

    public void showAndRender(AppLovinAd ad) {
        shown = ad;
        if (displayListener != null) displayListener.adDisplayed(ad);
    }
}
