// Plain stand-in for the AppLovin SDK (no ad network here): the reward listener.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map response);

    void userOverQuota(AppLovinAd ad, Map response);

    void userRewardRejected(AppLovinAd ad, Map response);

    void userDeclinedToViewAd(AppLovinAd ad);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
