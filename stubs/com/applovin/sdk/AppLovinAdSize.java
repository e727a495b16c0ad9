// Plain stand-in for the AppLovin SDK (no ad network here): the ad size.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
