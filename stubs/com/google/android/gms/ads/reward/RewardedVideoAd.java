// Plain stand-in for the Mobile Ads SDK's rewarded video ad (the app only declares fields of it).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
