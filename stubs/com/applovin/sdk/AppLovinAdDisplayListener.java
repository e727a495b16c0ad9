// Plain stand-in for the AppLovin SDK (no ad network here): the ad display listener.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
