package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.BellaDexCore;
import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.applovin.adview.AppLovinInterstitialAd;

import java.util.List;

/**
 * Plain interstitials are reported through this class's own load callbacks. Rewarded placements
 * get their load result from AppLovinLoadListener.
 */
public final class AppLovinAdapter extends AdNetworkAdapter implements com.applovin.b.d {

    private com.applovin.b.n adSdk;
    private com.applovin.adview.b_2 adView;
    private com.applovin.adview.c_2 interstitial;
    private com.applovin.b.a_2 loadedAd;
    boolean retryPending;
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
        return com.applovin.b.n.class;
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
        com.applovin.b.o sdkSettings = new com.applovin.b.o();
        // The first constructor argument goes to the SDK as its key. An adapter built with no args
        // throws ArrayIndexOutOfBoundsException here.
        adSdk = com.applovin.b.n.b(getPlacementIds()[0], sdkSettings, activity);
        adSdk.k();
        adView = com.applovin.adview.b_2.a(adSdk);
        adView.a(BellaDexCore.getSettings().getUserId());
    }

    @Override
    public void loadAd(AdPlacement placement) {
        // Set before the request, so isAdLoaded stays true until adReceived or failedToReceiveAd
        // clears it.
        loadInProgress = true;
        adSdk.d().a(com.applovin.b.g.c, this);
    }

    @Override
    public void showAd(AdPlacement placement) {
        if (interstitial != null && interstitial.c()) {
            interstitial.d();
        }
        Activity currentAct = BellaDexCore.getCurrentActivity();
        // A new interstitial is built on every show. It is bound to the activity that is current
        // at show time, and its click and close listeners carry this placement.
        com.applovin.adview.c_2 interstitial = AppLovinInterstitialAd.a(adSdk, currentAct);
        interstitial.a(new AppLovinAdClickListener(this, placement));
        interstitial.a(new AppLovinDisplayCloseListener(this, placement));
        interstitial.a(this);
        this.interstitial = interstitial;
        // The cached ad is handed over once and then dropped, so isAdReady stays false until the
        // next adReceived.
        this.interstitial.a(loadedAd);
        loadedAd = null;
    }

    @Override
    public void displayAd(AdPlacement placement) {
        // The rewarded path passes all four listeners in one call. Its display listener reports
        // shown, but not hidden.
        adView.a(BellaDexCore.getCurrentActivity(), new AppLovinRewardListener(this), new AppLovinVideoListener(this), new AppLovinDisplayListener(this, placement), new AppLovinClickListener(this, placement));
    }

    @Override
    public boolean isAdReady(AdPlacement placement) {
        return loadedAd != null;
    }

    @Override
    public boolean canShowAd(AdPlacement placement) {
        return adView.a();
    }

    @Override
    public boolean isAdLoaded(AdPlacement placement) {
        // True only while a request is in flight, between loadAd and its callback. It does not
        // mean a finished load.
        return loadInProgress;
    }

    @Override
    public boolean isLoadedForUse(AdPlacement placement) {
        return retryPending;
    }

    @Override
    public void requestAd(AdPlacement placement) {
        adView.a(new AppLovinLoadListener(this));
    }

    /**
     * Only non-rewarded placements are notified, and all of them are, because the one cached ad
     * serves them all.
     */
    @Override
    public void adReceived(com.applovin.b.a_2 applovinAd) {
        loadedAd = applovinAd;
        loadInProgress = false;
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            if (!placement.getAdUnit().isRewarded()) {
                notifyLoaded(placement);
            }
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        loadInProgress = false;
        for (AdPlacement placement : (List<AdPlacement>) getPlacements()) {
            if (!placement.getAdUnit().isRewarded()) {
                notifyLoadFailedCode(placement, errorCode);
            }
        }
    }
}
