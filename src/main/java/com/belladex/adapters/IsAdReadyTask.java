/*
 * Callable that isAdReadyOnUi wraps in a FutureTask, so that the adapter's isAdReady runs on the
 * UI thread and its boxed Boolean becomes the future's result.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;

import java.util.concurrent.Callable;

/**
 * Task for checking if ad is ready.
 *
 */
final class IsAdReadyTask implements Callable {

    private AdPlacement placement;
    private AdNetworkAdapter adapter;

    IsAdReadyTask(AdNetworkAdapter adapter, AdPlacement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public Object call() {
        return adapter.isAdReady(placement);
    }
}
