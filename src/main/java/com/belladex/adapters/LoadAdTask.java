/*
 * Callable that requestAdOnUi posts to the UI thread; it calls the adapter's requestAd and returns
 * null because loading yields no result.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

import java.util.concurrent.Callable;

/**
 * Task for loading ad.
 *
 */
final class LoadAdTask implements Callable {

    private AdPlacement placement;
    private AdNetworkAdapter adapter;

    LoadAdTask(AdNetworkAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public Object call() {
        adapter.requestAd(placement);
        return null;
    }
}
