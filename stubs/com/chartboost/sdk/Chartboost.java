// Plain stand-in for the Chartboost SDK (no ad network here): caching a location calls the
// delegate's cached callback at once, showing a cached one its displayed callback.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static ChartboostDelegate delegate = new ChartboostDelegate();
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate newDelegate) {
        delegate = newDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static boolean onBackPressed() {
        return false;
    }

    /**
     * Reports the cache at once and never fails, where the real SDK fetches over the network and
     * may call didFailToLoadInterstitial.
     */
    public static void cacheInterstitial(String location) {
        interstitials.add(location);
        delegate.didCacheInterstitial(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.contains(location) && delegate.shouldDisplayInterstitial(location)) {
            interstitials.remove(location);
            delegate.didDisplayInterstitial(location);
        }
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        rewardedVideos.add(location);
        delegate.didCacheRewardedVideo(location);
    }

    /**
     * Only didDisplayRewardedVideo fires; unlike the real SDK, no completion, reward, dismiss or
     * close callback follows.
     */
    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            delegate.didDisplayRewardedVideo(location);
        }
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }
}
