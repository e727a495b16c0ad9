package com.belladex.adapters;

/**
 * Playback events are received and ignored. The adapter argument is not kept.
 */
final class AppLovinVideoListener implements com.applovin.b.j {
    AppLovinVideoListener(AppLovinAdapter adapter) {

    }

    @Override
    public void videoPlaybackBegan(com.applovin.b.a_2 applovinAd) {

    }

    @Override
    public void videoPlaybackEnded(com.applovin.b.a_2 applovinAd, double percentViewed, boolean isFullyWatched) {

    }
}
