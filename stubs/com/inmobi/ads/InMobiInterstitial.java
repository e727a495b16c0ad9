// Plain stand-in for the InMobi SDK's interstitial (no ad network here): load calls the loaded
// callback at once, show a loaded ad the displayed callback.
package com.inmobi.ads;

import android.app.Activity;

import java.util.Map;

public class InMobiInterstitial {
    private final InterstitialAdListener listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds on the calling thread without any request, whereas the SDK fetches an ad and calls
     * back later.
     */
    public void load() {
        ready = true;
        listener.onAdLoadSucceeded(this);
    }

    /**
     * Only fires the callback: no ad appears and onAdDismissed never follows, unlike the SDK.
     */
    public void show() {
        if (ready) {
            ready = false;
            listener.onAdDisplayed(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public interface InterstitialAdListener {
        void onAdDismissed(InMobiInterstitial ad);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map params);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map rewards);

        void onUserLeftApplication(InMobiInterstitial ad);
    }
}
