// Plain stand-in for the AppLovin SDK (no ad network here): the SDK, whose ad service's load calls the loaded callback at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private final AppLovinAdService adService = new AppLovinAdService();

    /** The SDK for a key. */
    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public void initializeSdk() {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public static class AppLovinAdService {
        public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
            // Calls adReceived at once, on the caller's thread, where the real SDK loads the ad
            // over the network.
            listener.adReceived(new AppLovinAd());
        }
    }
}
