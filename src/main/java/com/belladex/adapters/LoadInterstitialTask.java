/*
 * Wraps one loadAd call on a given adapter and placement in a Callable. The load can then be
 * handed to an executor or queue and run later, on whichever thread calls it.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

import java.util.concurrent.Callable;

/**
 * Task for loading an interstitial ad.
 */
final class LoadInterstitialTask implements Callable {
    private AdPlacement placement;
    private AdNetworkAdapter adapter;

    LoadInterstitialTask(AdNetworkAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public Object call() {
        adapter.loadAd(placement);
        return null;
    }
}
