/*
 * Click listener for the interstitial dialog created in AppLovinAdapter.showAd; it reports a click
 * for the placement fixed at construction and ignores the ad object.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

final class AppLovinAdClickListener implements com.applovin.sdk.AppLovinAdClickListener {

    private AppLovinAdapter adapter;
    private final AdPlacement placement;

    AppLovinAdClickListener(AppLovinAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void adClicked(com.applovin.sdk.AppLovinAd applovinAd) {
        adapter.notifyClicked(placement);
    }
}
