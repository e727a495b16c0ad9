package com.belladex.adapters;

import com.belladex.model.AdPlacement;

/**
 * Display listener for the interstitial dialog from AppLovinAdapter.showAd. Display reports the
 * placement as shown, and every hide reports it as skipped.
 */
final class AppLovinDisplayCloseListener implements com.applovin.sdk.AppLovinAdDisplayListener {

    private AppLovinAdapter adapter;
    private final AdPlacement placement;

    AppLovinDisplayCloseListener(AppLovinAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void adDisplayed(com.applovin.sdk.AppLovinAd applovinAd) {
        adapter.notifyShown(placement);
    }

    @Override
    public void adHidden(com.applovin.sdk.AppLovinAd applovinAd) {
        adapter.notifySkipped(placement);
    }
}
