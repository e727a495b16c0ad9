/*
 * Shared listener for every InMobiInterstitial the adapter creates. Each callback finds the
 * placement by scanning the adapter's interstitials map for the first entry whose value equals the
 * firing object, then resolves that key through getPlacement. It then reports the event: dismissal
 * as a skip, display as shown, load success or failure plus the readyFlags update, reward
 * completion as rewardUser for rewarded units, and leaving the app as a click.
 */
package com.belladex.adapters;

import com.belladex.model.AdPlacement;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Iterator;
import java.util.Map;

/**
 * Forwards InMobi interstitial events to the adapter.
 */
final class InMobiInterstitialListener implements InMobiInterstitial.InterstitialAdListener {

    private InMobiAdapter adapter;

    InMobiInterstitialListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        // If no entry matches, placement stays null and is passed on as null.
        AdPlacement placement = null;
        Iterator iter = adapter.interstitials.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((InMobiInterstitial)pair.getValue()).equals(inMobiInterstitial)) {
                // The (int) cast unboxes the Integer key so getPlacement can match it against ad
                // unit ids.
                placement = adapter.getPlacement((int)pair.getKey());
                break;
            }
        }
        adapter.notifySkipped(placement);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        AdPlacement placement = null;
        Iterator iter = adapter.interstitials.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((InMobiInterstitial)pair.getValue()).equals(inMobiInterstitial)) {
                placement = adapter.getPlacement((int)pair.getKey());
                break;
            }
        }
        adapter.notifyShown(placement);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map map) {

    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdPlacement placement = null;
        Iterator iter = adapter.interstitials.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((InMobiInterstitial)pair.getValue()).equals(inMobiInterstitial)) {
                placement = adapter.getPlacement((int)pair.getKey());
                break;
            }
        }
        // InMobi's status message becomes the failure text.
        adapter.notifyLoadFailedMessage(placement, inMobiAdRequestStatus.getMessage());
        // Dereferences placement, so this requires that the lookup matched.
        adapter.readyFlags.put(placement.getAdUnit().getId(), false);
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        AdPlacement placement = null;
        Iterator iter = adapter.interstitials.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((InMobiInterstitial)pair.getValue()).equals(inMobiInterstitial)) {
                placement = adapter.getPlacement((int)pair.getKey());
                break;
            }
        }
        adapter.notifyLoaded(placement);
        // The ready flag is set after listeners have been told of the load.
        adapter.readyFlags.put(placement.getAdUnit().getId(), true);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial ad, Map rewards) {
        AdPlacement placement = null;
        Iterator iter = adapter.interstitials.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((InMobiInterstitial)pair.getValue()).equals(ad)) {
                placement = adapter.getPlacement((int)pair.getKey());
                break;
            }
        }
        // The rewards map is ignored; rewarded units get the fixed amount from the settings.
        if (placement.getAdUnit().isRewarded()) {
            adapter.rewardUser();
        }
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        AdPlacement placement = null;
        Iterator iter = adapter.interstitials.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((InMobiInterstitial)pair.getValue()).equals(inMobiInterstitial)) {
                placement = adapter.getPlacement((int)pair.getKey());
                break;
            }
        }
        // Leaving the application is reported as a click on the placement.
        adapter.notifyClicked(placement);
    }
}
