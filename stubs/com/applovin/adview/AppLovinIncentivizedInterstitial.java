// Plain stand-in for the AppLovin SDK (no ad network here): the incentivized (rewarded) ad; preload calls the loaded callback, show the displayed one.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd preloaded;

    /** The rewarded ad of the SDK. */
    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void setUserIdentifier(String userId) {
    }

    public void preload(AppLovinAdLoadListener listener) {
        preloaded = new AppLovinAd();
        listener.adReceived(preloaded);
    }

    public boolean isAdReadyToDisplay() {
        return preloaded != null;
    }

    /** Shows the preloaded ad. */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener videoListener, AppLovinAdDisplayListener displayListener,
                     AppLovinAdClickListener clickListener) {
        // Only adDisplayed is called here; unlike the real SDK, no reward, video playback, click
        // or hidden callback ever fires.
        if (preloaded != null) {
            displayListener.adDisplayed(preloaded);
            preloaded = null;
        }
    }
}
