/*
 * Declares the callbacks an ad-network adapter uses to report each ad's lifecycle to its caller,
 * one abstract method per event, plus a static helper that logs at debug level under one fixed
 * tag.
 */
package com.belladex.adapters;

import android.util.Log;

import com.belladex.model.AdPlacement;

/**
 * The ad events of a network, implemented by the adapters' caller. The placement may be null.
 * log writes a line to the platform log.
 */
public abstract class AdLogger {

    public abstract void onAdFailedToLoad(AdPlacement placement);

    public abstract void onAdLoaded(AdPlacement placement);

    public abstract void onAdSkipped(AdPlacement placement);

    public abstract void onAdShown(AdPlacement placement);

    public abstract void onAdClicked(AdPlacement placement);

    public static void log(String message) {
        Log.d("BellaDex", message);
    }
}
