/*
 * Callable that canShowOnUi wraps in a FutureTask, so that the adapter's canShowAd runs on the UI
 * thread and its boxed Boolean becomes the future's result.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

import java.util.concurrent.Callable;

/**
 * Task for checking if ad can be shown.
 *
 */
final class IsAdShowableTask implements Callable {

    private AdPlacement placement;
    private AdNetworkAdapter adapter;

    IsAdShowableTask(AdNetworkAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public Object call() {
        return adapter.canShowAd(placement);
    }
}
