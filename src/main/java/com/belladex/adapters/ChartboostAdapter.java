/*
 * Wraps the static Chartboost SDK by giving each placement a fixed location name, which all
 * Chartboost calls take in place of a placement. initialize assigns the names in placement order
 * and starts the SDK, and the lifecycle methods forward directly. The interstitial calls (loadAd,
 * showAd, isAdReady) and the rewarded-video calls (requestAd, displayAd, canShowAd) use the same
 * location for a placement. cachedFlags is set true per location when caching starts, and false on
 * show and by ChartboostAdapterDelegate on cache success or failure; isAdLoaded and isLoadedForUse
 * both return it.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.chartboost.sdk.Chartboost;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChartboostAdapter extends AdNetworkAdapter {

    /**
     * Location names handed out in order, one per placement, during initialize.
     */
    private String[] placementNames = new String[]{"Achievements","Default","Game Screen","Game Over", "Home Screen", "IAP Store", "GItem Store", "Leaderboard", "Level Complete", "Level Start"};
    /**
     * Maps location name to placement; ChartboostAdapterDelegate reads it to turn callbacks back
     * into placements.
     */
    Map placementMap = new HashMap();
    Map cachedFlags = new HashMap();

    public ChartboostAdapter(NetworkConfig network, AdLogger listener, BellaDexRewardedDelegate delegate, String... args) {
        super(network, listener, delegate, args);
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public String getSdkVersion(NetworkConfig network) {
        return null;
    }

    @Override
    protected Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public void onCreate(Activity activity) {
        Chartboost.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Chartboost.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }

    @Override
    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }

    @Override
    public void initialize(Activity activity) {
        int index = 0;
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            String name = placementNames[index];
            placementMap.put(name, placement);
            // The index stops at the last name. With 12 placements, names 0 to 9 are used, and
            // then name 9 twice more, so each later placement overwrites the map entry for the
            // last name.
            index = index < placementNames.length -1 ? ++index : index;
            cachedFlags.put(name, false);
        }
        // Passes constructor args 0 and 1 to startWithAppId; fewer than two args throws.
        Chartboost.startWithAppId(activity, getPlacementIds()[0], getPlacementIds()[1]);
        // The delegate is set before onStart so that callbacks from this start reach the adapter.
        Chartboost.setDelegate(new ChartboostAdapterDelegate(this));
        Chartboost.onStart(activity);
    }

    @Override
    public void loadAd(AdPlacement placement) {
        Chartboost.cacheInterstitial(getLocation(placement));
        // Marks the location as having an outstanding cache request.
        cachedFlags.put(getLocation(placement), true);
    }

    @Override
    public void showAd(AdPlacement placement) {
        Chartboost.showInterstitial(getLocation(placement));
        cachedFlags.put(getLocation(placement), false);
    }

    @Override
    public void displayAd(AdPlacement placement) {
        Chartboost.showRewardedVideo(getLocation(placement));
        cachedFlags.put(getLocation(placement), false);
    }

    @Override
    public void requestAd(AdPlacement placement) {
        Chartboost.cacheRewardedVideo(getLocation(placement));
        cachedFlags.put(getLocation(placement), true);
    }

    @Override
    public boolean isAdReady(AdPlacement placement) {
        return Chartboost.hasInterstitial(getLocation(placement));
    }

    @Override
    public boolean canShowAd(AdPlacement placement) {
        return Chartboost.hasRewardedVideo(getLocation(placement));
    }

    @Override
    public boolean isAdLoaded(AdPlacement placement) {
        // The cast unboxes; for a placement not mapped in initialize, getLocation gives null, get
        // returns null and unboxing throws NullPointerException.
        return (boolean)cachedFlags.get(getLocation(placement));
    }

    @Override
    public boolean isLoadedForUse(AdPlacement placement) {
        return (boolean)cachedFlags.get(getLocation(placement));
    }

    /**
     * Linear scan of placementMap by ad unit id; it returns the first matching name, or null when
     * the placement was not registered in initialize.
     */
    private String getLocation(AdPlacement placement) {
        Iterator iter = placementMap.entrySet().iterator();
        String result = null;
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry)iter.next();
            if (((AdPlacement)pair.getValue()).getAdUnit().getId() == placement.getAdUnit().getId()) {
                result = (String)pair.getKey();
                break;
            }
        }
        return result;
    }
}
