// Plain stand-in for the AppLovin SDK (no ad network here): the ad click listener.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
