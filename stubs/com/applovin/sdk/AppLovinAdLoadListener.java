// Plain stand-in for the AppLovin SDK (no ad network here): the ad load listener.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
