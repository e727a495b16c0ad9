package com.belladex.adapters;

import com.belladex.model.AdPlacement;

/**
 * Display listener for the rewarded path. It reports shown, but hiding sends no skip, unlike
 * AppLovinDisplayCloseListener.
 */
final class AppLovinDisplayListener implements com.applovin.b.c_2 {

    private AppLovinAdapter adapter;
    private final AdPlacement placement;

    AppLovinDisplayListener(AppLovinAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void adDisplayed(com.applovin.b.a_2 applovinAd) {
        adapter.notifyShown(placement);
    }

    @Override
    public void adHidden(com.applovin.b.a_2 applovinAd) {

    }
}
