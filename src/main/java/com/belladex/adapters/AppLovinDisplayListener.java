/*
 * Display listener for the rewarded ad from AppLovinAdapter.displayAd. It reports the placement as
 * shown, and because adHidden is empty, closing the ad sends no event.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

final class AppLovinDisplayListener implements com.applovin.sdk.AppLovinAdDisplayListener {

    private AppLovinAdapter adapter;
    private final AdPlacement placement;

    AppLovinDisplayListener(AppLovinAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void adDisplayed(com.applovin.sdk.AppLovinAd applovinAd) {
        adapter.notifyShown(placement);
    }

    @Override
    public void adHidden(com.applovin.sdk.AppLovinAd applovinAd) {

    }
}
