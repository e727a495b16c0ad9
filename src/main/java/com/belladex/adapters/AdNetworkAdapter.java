/*
 * Defines the base that every ad-network adapter extends. Subclasses supply the SDK-specific load,
 * show, readiness and lifecycle calls. This class holds the network config, the event listener,
 * the reward delegate, the placement map and the constructor's string arguments. Subclass
 * callbacks report results through the protected notify methods, and each of these passes one
 * placement to the listener and then logs a line naming the network. The second set of entry
 * points (displayAd, canShowAd, isLoadedForUse, requestAd) fall back to their abstract
 * counterparts unless a subclass overrides them, and the OnUi methods run these calls as
 * FutureTasks on the current activity's UI thread.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.BellaDexCore;
import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.belladex.sdk.BellaDexRewardedDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class AdNetworkAdapter {

    private NetworkConfig network;
    private AdLogger listener;
    private BellaDexRewardedDelegate delegate;
    /**
     * Keyed by the id given to addPlacement; other code reads it only through the copy that
     * getPlacements returns.
     */
    private Map placements;
    /**
     * Constructor varargs, returned as-is by getPlacementIds; subclasses pass the leading entries
     * to their SDK's start call.
     */
    private String[] args;

    public AdNetworkAdapter(NetworkConfig network,
                            AdLogger listener,
                            BellaDexRewardedDelegate delegate,
                            String... args) {
        Class sdkClass = getSdkClass();
        new StringBuilder().append("Loaded adapter for ").append(sdkClass);
        placements = new HashMap();
        this.network = network;
        this.listener = listener;
        this.delegate = delegate;
        this.args = args;
    }

    private void reportLoadFailure(AdPlacement placement) {
        listener.onAdFailedToLoad(placement);
    }

    public abstract String getSdkVersion(NetworkConfig network);
    protected abstract Class getSdkClass();

    public abstract int getAdType();

    public abstract void onCreate(Activity activity);
    public abstract void onStart(Activity activity);
    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);
    public abstract void onStop(Activity activity);
    public abstract void onDestroy(Activity activity);
    public abstract boolean onBackPressed();

    public abstract void initialize(Activity activity);

    public abstract void loadAd(AdPlacement placement);
    public abstract void showAd(AdPlacement placement);

    /**
     * Second show entry point; adapters with a separate rewarded format override it, and the
     * others show the same ad as showAd.
     */
    public void displayAd(AdPlacement placement) {
        showAd(placement);
    }

    public abstract boolean isAdReady(AdPlacement placement);

    public boolean canShowAd(AdPlacement placement) {
        return isAdReady(placement);
    }

    public abstract boolean isAdLoaded(AdPlacement placement);

    public boolean isLoadedForUse(AdPlacement placement) {
        return isAdLoaded(placement);
    }

    /**
     * Second load entry point, paired with displayAd; by default it loads the same ad as loadAd.
     */
    public void requestAd(AdPlacement placement) {
        loadAd(placement);
    }


    /**
     * The listener is told first and the log line is written after it, so a listener that throws
     * skips the log.
     */
    protected final void notifyLoaded(AdPlacement placement) {
        listener.onAdLoaded(placement);
        AdLogger.log("Ad loaded successfully from " + network.getName());
    }

    protected final void notifyLoadFailed(AdPlacement placement) {
        reportLoadFailure(placement);
        AdLogger.log("Ad failed to load from " + network.getName());
    }

    /**
     * Same failure report as notifyLoadFailed, with the network's numeric code added to the log
     * only; the listener gets just the placement.
     */
    protected final void notifyLoadFailedCode(AdPlacement placement, int errorCode) {
        reportLoadFailure(placement);
        AdLogger.log("Ad failed to load from " + network.getName() + " Error code: " + String.valueOf(errorCode));
    }

    protected final void notifyLoadFailedMessage(AdPlacement placement, String errorMessage) {
        reportLoadFailure(placement);
        AdLogger.log("Ad failed to load from " + network.getName() + " Error message: " + errorMessage);
    }

    protected final void notifySkipped(AdPlacement placement) {
        listener.onAdSkipped(placement);
        AdLogger.log("Ad skipped " + network.getName());
    }

    protected final void notifyShown(AdPlacement placement) {
        listener.onAdShown(placement);
        AdLogger.log("Show interstitial from " + network.getName());
    }

    public final int getPriority() {
        return network.getPriority();
    }

    public final String[] getPlacementIds() {
        return args;
    }

    /**
     * Builds a new list from the map values on each call, so callers can iterate it while
     * placements are added, and edits to the list do not reach the map; the order follows the
     * HashMap and is unspecified.
     */
    protected final List getPlacements() {
        return new ArrayList(placements.values());
    }

    /**
     * Linear scan that compares each placement's ad unit id with id rather than using the map key;
     * it returns the first match, or null when no placement has that id.
     */
    public final AdPlacement getPlacement(int id) {
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            if (placement.getAdUnit().getId() == id) {
                return placement;
            }
        }
        return null;
    }

    /**
     * A second call with the same id replaces the earlier placement.
     */
    public final void addPlacement(int id, AdPlacement placement) {
        placements.put(id, placement);
    }

    public final String getNetworkName() {
        return network.getName();
    }

    protected final void notifyClicked(AdPlacement placement) {
        listener.onAdClicked(placement);
        AdLogger.log("Ad clicked " + network.getName());
    }
    /**
     * Grants the fixed amount from the global settings, for networks whose callbacks carry no
     * reward amount.
     */
    protected final void rewardUser() {
        grantReward(BellaDexCore.getSettings().getRewardAmount());
    }

    /**
     * Passes the network-supplied amount to the app's delegate unchanged.
     */
    protected final void grantReward(int amount) {
        delegate.onRewardEarned(amount);
    }

    // The following calls run on the UI thread of the current activity.
    public final boolean isAdReadyOnUi(AdPlacement placement) {
        // Posts the check to the UI thread and blocks on get() until it has run. If the caller is
        // already on the UI thread, runOnUiThread runs the task at once. Interruption, or an
        // exception thrown by isAdReady, is printed and yields false.
        FutureTask<Boolean> isReadyTask = new FutureTask(new IsAdReadyTask(this, placement));
        BellaDexCore.getCurrentActivity().runOnUiThread(isReadyTask);
        boolean isAdReady = false;
        try {
            isAdReady = isReadyTask.get();
            return isAdReady;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return isAdReady;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return isAdReady;
        }
    }
    /**
     * Same blocking pattern as isAdReadyOnUi, but it runs canShowAd through IsAdShowableTask; any
     * failure yields false.
     */
    public final boolean canShowOnUi(AdPlacement placement) {
        FutureTask<Boolean> canShowTask = new FutureTask(new IsAdShowableTask(this, placement));
        BellaDexCore.getCurrentActivity().runOnUiThread(canShowTask);
        boolean canShowAd = false;
        try {
            canShowAd = canShowTask.get();
            return canShowAd;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return canShowAd;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return canShowAd;
        }
    }
    /**
     * Fire-and-forget: it does not wait for the task, so an exception thrown by requestAd stays
     * inside the discarded future.
     */
    public final void requestAdOnUi(AdPlacement placement) {
        FutureTask<Void> loadTask = new FutureTask(new LoadAdTask(this, placement));
        BellaDexCore.getCurrentActivity().runOnUiThread(loadTask);
    }

    /**
     * Posts a LoadInterstitialTask to the UI thread in the same fire-and-forget way as
     * requestAdOnUi.
     */
    public final void runOnUiQueued(AdPlacement placement){
        FutureTask<Void> loadTask = new FutureTask(new LoadInterstitialTask(this, placement));
        BellaDexCore.getCurrentActivity().runOnUiThread(loadTask);
    }


}
