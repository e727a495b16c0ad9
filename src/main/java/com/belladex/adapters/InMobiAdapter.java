/*
 * Wraps InMobi interstitials with one InMobiInterstitial per placement, created in initialize and
 * stored in interstitials by ad unit id; loadAd, showAd and isAdReady look that object up and call
 * it. All objects share one InMobiInterstitialListener, which finds the placement by searching the
 * map for the object that fired. Lifecycle hooks do nothing, and the rewarded-path methods keep
 * the base defaults that delegate to the interstitial ones.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.BellaDexCore;
import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InMobiAdapter extends AdNetworkAdapter {

    /**
     * Package-visible so InMobiInterstitialListener can search it for the object that fired.
     */
    Map interstitials = new HashMap();
    /**
     * Per ad unit id: false after initialize or a failed load, true after a successful load;
     * written by the listener.
     */
    Map readyFlags = new HashMap();

    public InMobiAdapter(NetworkConfig network, AdLogger listener, BellaDexRewardedDelegate delegate, String... args) {
        super(network, listener, delegate, args);
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public String getSdkVersion(NetworkConfig network) {
        return network.getSdkVersion();
    }

    @Override
    protected Class getSdkClass() {
        return InMobiSdk.class;
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initialize(Activity activity) {
        // The first constructor argument is the InMobi account id passed to init.
        InMobiSdk.init(activity, getPlacementIds()[0]);
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            InMobiInterstitial ad = null;
            long placementId = 0;
            try {
                // A value that does not parse is logged and left as 0, and the interstitial is
                // still created, so "abc" yields placement id 0.
                placementId = Long.valueOf(placement.getNetworkPlacementId());
            } catch (NumberFormatException e) {
                AdLogger.log("Invalid InMobi placement Id - " + placement.getNetworkPlacementId());
            }
            // Built with the core's current activity, not the activity passed to initialize.
            ad = new InMobiInterstitial(BellaDexCore.getCurrentActivity(),
                    placementId,
                    new InMobiInterstitialListener(this));
            // Stored by ad unit id, the same key getInterstitial uses and the listener resolves
            // through getPlacement.
            interstitials.put(placement.getAdUnit().getId(), ad);
            readyFlags.put(placement.getAdUnit().getId(), false);
        }
    }

    @Override
    public void loadAd(AdPlacement placement) {
        getInterstitial(placement).load();
    }

    @Override
    public void showAd(AdPlacement placement) {
        getInterstitial(placement).show();
    }

    @Override
    public boolean isAdReady(AdPlacement placement) {
        return getInterstitial(placement).isReady();
    }

    @Override
    public boolean isAdLoaded(AdPlacement placement) {
        // Always false, so the inherited isLoadedForUse is false too.
        return false;
    }

    private InMobiInterstitial getInterstitial(AdPlacement placement) {
        // Returns null for a placement not set up in initialize, so its callers would then throw.
        return (InMobiInterstitial)interstitials.get(placement.getAdUnit().getId());
    }
}
