/*
 * Turns Chartboost's location-based callbacks into adapter events by looking each location up in
 * the adapter's placementMap. Rewarded-video cache and load-failure callbacks run through the
 * interstitial handlers, so both formats update notifications and cachedFlags the same way. Each
 * handler also calls the superclass method, some before notifying and some after.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Forwards events to our adapter.
 */
final class ChartboostAdapterDelegate extends ChartboostDelegate {
    private ChartboostAdapter adapter;

    ChartboostAdapterDelegate(ChartboostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void didCacheInterstitial(String location) {
        // Reports the load, then clears the flag because the cache request has resolved.
        adapter.notifyLoaded((AdPlacement)adapter.placementMap.get(location));
        adapter.cachedFlags.put(location, false);
        super.didCacheInterstitial(location);
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        // Reuses the interstitial handler, so it notifies, resets the flag and also calls the
        // interstitial superclass method before the rewarded one.
        this.didCacheInterstitial(location);
        super.didCacheRewardedVideo(location);
    }

    @Override
    public void didClickInterstitial(String location) {
        adapter.notifyClicked((AdPlacement)adapter.placementMap.get(location));
        super.didClickInterstitial(location);
    }

    @Override
    public void didClickRewardedVideo(String location) {
        adapter.notifyClicked((AdPlacement)adapter.placementMap.get(location));
        super.didClickRewardedVideo(location);
    }

    @Override
    public void didCloseInterstitial(String location) {
        // Closing an interstitial counts as a skip, whether or not it was watched.
        adapter.notifySkipped((AdPlacement)adapter.placementMap.get(location));
        super.didCloseInterstitial(location);
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        // Rewarded close and dismiss both report skipped.
        adapter.notifySkipped((AdPlacement)adapter.placementMap.get(location));
        super.didCloseRewardedVideo(location);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        super.didCompleteRewardedVideo(location, reward);
        // Grants the amount Chartboost reports, not the settings amount used by rewardUser.
        adapter.grantReward(reward);
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        adapter.notifySkipped((AdPlacement)adapter.placementMap.get(location));
        super.didDismissRewardedVideo(location);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        super.didDisplayInterstitial(location);
        adapter.notifyShown((AdPlacement)adapter.placementMap.get(location));
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        super.didDisplayRewardedVideo(location);
        adapter.notifyShown((AdPlacement)adapter.placementMap.get(location));
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        super.didFailToLoadInterstitial(location, error);
        // The error enum's name becomes the failure message, and the flag is cleared after
        // notifying.
        adapter.notifyLoadFailedMessage((AdPlacement)adapter.placementMap.get(location), error.name());
        adapter.cachedFlags.put(location, false);
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        // Reuses the interstitial failure handling, then calls the rewarded superclass method.
        this.didFailToLoadInterstitial(location, error);
        super.didFailToLoadRewardedVideo(location, error);
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
        // Leaves the display decision to the superclass default.
        return super.shouldDisplayInterstitial(location);
    }
}
