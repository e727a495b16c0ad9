/*
 * Reward listener for AppLovinAdapter.displayAd. Only a verified reward grants anything; quota,
 * rejection, decline and validation-failure callbacks do nothing.
 */
package com.belladex.adapters;

import java.util.Map;

final class AppLovinRewardListener implements com.applovin.sdk.AppLovinAdRewardListener {

    private AppLovinAdapter adapter;

    AppLovinRewardListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void userRewardVerified(com.applovin.sdk.AppLovinAd applovinAd, Map map) {
        // The map's "amount" string is parsed as a double and truncated, so "2.5" grants 2; the
        // entry must be present and numeric, or this line throws.
        int amount = Double.valueOf((String) map.get("amount")).intValue();
        adapter.grantReward(amount);
    }

    @Override
    public void userOverQuota(com.applovin.sdk.AppLovinAd applovinAd, Map map) {

    }

    @Override
    public void userRewardRejected(com.applovin.sdk.AppLovinAd applovinAd, Map map) {

    }

    @Override
    public void userDeclinedToViewAd(com.applovin.sdk.AppLovinAd applovinAd) {

    }

    @Override
    public void validationRequestFailed(com.applovin.sdk.AppLovinAd applovinAd, int i) {

    }
}
