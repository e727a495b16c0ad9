/*
 * Playback listener required by AppLovinAdapter.displayAd; it keeps no state, ignores its adapter
 * argument and reacts to neither the start nor the end of playback.
 */
package com.belladex.adapters;

final class AppLovinVideoListener implements com.applovin.sdk.AppLovinAdVideoPlaybackListener {
    AppLovinVideoListener(AppLovinAdapter adapter) {

    }

    @Override
    public void videoPlaybackBegan(com.applovin.sdk.AppLovinAd applovinAd) {

    }

    @Override
    public void videoPlaybackEnded(com.applovin.sdk.AppLovinAd applovinAd, double percentViewed, boolean isFullyWatched) {

    }
}
