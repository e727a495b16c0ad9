/*
 * Click listener for the rewarded ad shown by AppLovinAdapter.displayAd; every click is reported
 * for the placement fixed at construction.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

final class AppLovinClickListener implements com.applovin.sdk.AppLovinAdClickListener {

    private AppLovinAdapter adapter;
    private final AdPlacement placement;

    AppLovinClickListener(AppLovinAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void adClicked(com.applovin.sdk.AppLovinAd applovinAd) {
        adapter.notifyClicked(placement);
    }
}
