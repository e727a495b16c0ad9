/*
 * Receives preload results for the incentivized interstitial started by AppLovinAdapter.requestAd.
 * Each result clears the adapter's retryPending flag and is reported only to rewarded placements,
 * leaving non-rewarded ones to the adapter's own load callbacks.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

import java.util.List;

final class AppLovinLoadListener implements com.applovin.sdk.AppLovinAdLoadListener {

    private AppLovinAdapter adapter;

    AppLovinLoadListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adReceived(com.applovin.sdk.AppLovinAd applovinAd) {
        adapter.retryPending = false;
        for (AdPlacement placement : (List<AdPlacement>) adapter.getPlacements()) {
            if (placement.getAdUnit().isRewarded()) {
                adapter.notifyLoaded(placement);
            }
        }
    }

    @Override
    public void failedToReceiveAd(int i) {
        // The SDK error code i is forwarded unchanged to each rewarded placement.
        adapter.retryPending = false;
        for (AdPlacement placement : (List<AdPlacement>) adapter.getPlacements()) {
            if (placement.getAdUnit().isRewarded()) {
                adapter.notifyLoadFailedCode(placement, i);
            }
        }
    }
}
