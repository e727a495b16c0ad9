/*
 * Wraps the AppLovin SDK with two independent paths over one SDK instance. The interstitial path
 * (loadAd, showAd, isAdReady, isAdLoaded) loads through the ad service with this class as load
 * listener and keeps the received ad in loadedAd. The rewarded path (requestAd, displayAd,
 * canShowAd, isLoadedForUse) uses an incentivized interstitial, with AppLovinLoadListener handling
 * its load results. initialize must run first because it creates adSdk and adView, and load
 * results reach only the placements whose ad unit matches the path.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.BellaDexCore;
import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.applovin.adview.AppLovinInterstitialAd;

import java.util.List;

public final class AppLovinAdapter extends AdNetworkAdapter implements com.applovin.sdk.AppLovinAdLoadListener {

    private com.applovin.sdk.AppLovinSdk adSdk;
    private com.applovin.adview.AppLovinIncentivizedInterstitial adView;
    private com.applovin.adview.AppLovinInterstitialAdDialog interstitial;
    /**
     * Set by adReceived and consumed and cleared by showAd; whether it is non-null is what
     * isAdReady reports.
     */
    private com.applovin.sdk.AppLovinAd loadedAd;
    /**
     * Package-visible so AppLovinLoadListener can clear it when a preload finishes; isLoadedForUse
     * returns it.
     */
    boolean retryPending;
    /**
     * True from loadAd until adReceived or failedToReceiveAd arrives; isAdLoaded reports it.
     */
    private boolean loadInProgress;

    public AppLovinAdapter(NetworkConfig network, AdLogger listener, BellaDexRewardedDelegate delegate, String... args) {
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
        return com.applovin.sdk.AppLovinSdk.class;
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
        com.applovin.sdk.AppLovinSdkSettings sdkSettings = new com.applovin.sdk.AppLovinSdkSettings();
        // The first constructor argument is the SDK key, so an adapter built with no args throws
        // here.
        adSdk = com.applovin.sdk.AppLovinSdk.getInstance(getPlacementIds()[0], sdkSettings, activity);
        adSdk.initializeSdk();
        adView = com.applovin.adview.AppLovinIncentivizedInterstitial.create(adSdk);
        // Tags rewarded views with the app's user id from the global settings.
        adView.setUserIdentifier(BellaDexCore.getSettings().getUserId());
    }

    @Override
    public void loadAd(AdPlacement placement) {
        // Set before the request, so isAdLoaded already reports true while the load is pending.
        loadInProgress = true;
        adSdk.getAdService().loadNextAd(com.applovin.sdk.AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public void showAd(AdPlacement placement) {
        // A dialog from an earlier call that is still on screen is dismissed before the field is
        // replaced.
        if (interstitial != null && interstitial.isShowing()) {
            interstitial.dismiss();
        }
        Activity currentAct = BellaDexCore.getCurrentActivity();
        com.applovin.adview.AppLovinInterstitialAdDialog interstitial = AppLovinInterstitialAd.create(adSdk, currentAct);
        interstitial.setAdClickListener(new AppLovinAdClickListener(this, placement));
        interstitial.setAdDisplayListener(new AppLovinDisplayCloseListener(this, placement));
        // The dialog also reports loads to this adapter, so they arrive through adReceived like
        // loadAd results.
        interstitial.setAdLoadListener(this);
        this.interstitial = interstitial;
        // Renders the stored ad, then clears it so isAdReady stays false until the next
        // adReceived.
        this.interstitial.showAndRender(loadedAd);
        loadedAd = null;
    }

    @Override
    public void displayAd(AdPlacement placement) {
        // Shows the preloaded rewarded ad with separate listeners for the reward, video playback,
        // display and click events.
        adView.show(BellaDexCore.getCurrentActivity(), new AppLovinRewardListener(this), new AppLovinVideoListener(this), new AppLovinDisplayListener(this, placement), new AppLovinClickListener(this, placement));
    }

    @Override
    public boolean isAdReady(AdPlacement placement) {
        return loadedAd != null;
    }

    @Override
    public boolean canShowAd(AdPlacement placement) {
        return adView.isAdReadyToDisplay();
    }

    @Override
    public boolean isAdLoaded(AdPlacement placement) {
        return loadInProgress;
    }

    @Override
    public boolean isLoadedForUse(AdPlacement placement) {
        return retryPending;
    }

    @Override
    public void requestAd(AdPlacement placement) {
        // Preload results go to AppLovinLoadListener, not to this class's adReceived.
        adView.preload(new AppLovinLoadListener(this));
    }

    @Override
    public void adReceived(com.applovin.sdk.AppLovinAd applovinAd) {
        loadedAd = applovinAd;
        loadInProgress = false;
        // Only non-rewarded placements are notified; rewarded ones hear from AppLovinLoadListener
        // instead.
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            if (!placement.getAdUnit().isRewarded()) {
                notifyLoaded(placement);
            }
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Clears the pending flag and forwards the SDK error code to each non-rewarded placement.
        loadInProgress = false;
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            if (!placement.getAdUnit().isRewarded()) {
                notifyLoadFailedCode(placement, errorCode);
            }
        }
    }
}
