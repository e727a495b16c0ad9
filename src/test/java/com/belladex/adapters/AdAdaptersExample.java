/*
 * Drives three ad-network adapters through the call sequence a mediation core would use, under
 * Robolectric so that a real Activity exists. Each adapter gets its own Caller, which serves as
 * both its event logger and its reward delegate, so the printed list shows what that adapter
 * reported and in what order. AdAdaptersTest reuses the static helpers and Caller.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.BellaDexCore;
import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.belladex.sdk.BellaDexRewardedDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller's part, as the mediation core does it, for the AppLovin, Chartboost and InMobi
 * adapters: placements (one rewarded), initialize, load, ready check, show; it prints the events
 * and rewards it receives. Run by the README's example command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersExample {

    /** The caller's AdLogger and reward delegate: records each event as "loaded 1", "reward 5". */
    static class Caller extends AdLogger implements BellaDexRewardedDelegate {
        /**
         * Holds events in arrival order; tests read and clear this list directly.
         */
        final List<String> events = new ArrayList<>();

        private void add(String event, AdPlacement placement) {
            // A null placement is recorded as the text null and is never dereferenced, giving for
            // example "failed null".
            events.add(event + " " + (placement == null ? "null" : placement.getAdUnit().getId()));
        }

        @Override
        public void onAdFailedToLoad(AdPlacement placement) {
            add("failed", placement);
        }

        @Override
        public void onAdLoaded(AdPlacement placement) {
            add("loaded", placement);
        }

        @Override
        public void onAdSkipped(AdPlacement placement) {
            add("skipped", placement);
        }

        @Override
        public void onAdShown(AdPlacement placement) {
            add("shown", placement);
        }

        @Override
        public void onAdClicked(AdPlacement placement) {
            add("clicked", placement);
        }

        @Override
        public void onRewardEarned(int amount) {
            events.add("reward " + amount);
        }
    }

    /** The current activity and the settings the core hands the adapters. */
    static Activity currentActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both values are stored on BellaDexCore before any adapter is created, as the core would
        // do before it hands them out.
        BellaDexCore.setCurrentActivity(activity);
        BellaDexCore.setSettings(new BellaDexCore.Settings(5, "user-1"));
        return activity;
    }

    static AdPlacement placement(int id, boolean rewarded, String networkPlacementId) {
        // Builds a placement whose ad unit carries the id and the rewarded flag, with the
        // network's own placement id given as a string.
        return new AdPlacement(new AdPlacement.AdUnit(id, rewarded), networkPlacementId);
    }

    @Test
    public void run() {
        Activity activity = currentActivity();
        Caller appLovin = new Caller();
        // The same Caller is passed twice, as logger and as reward delegate, so rewards land in
        // the same list as ad events.
        drive(new AppLovinAdapter(new NetworkConfig("AppLovin", 1, "6.4"), appLovin, appLovin, "sdk-key"), appLovin, activity);
        Caller chartboost = new Caller();
        drive(new ChartboostAdapter(new NetworkConfig("Chartboost", 2, "6.6"), chartboost, chartboost, "app-id", "app-signature"),
                chartboost, activity);
        Caller inMobi = new Caller();
        drive(new InMobiAdapter(new NetworkConfig("InMobi", 3, "6.2"), inMobi, inMobi, "account-id"), inMobi, activity);
    }

    private static void drive(AdNetworkAdapter adapter, Caller caller, Activity activity) {
        // Placement 1 is the interstitial and placement 2 the rewarded one; both are added before
        // initialize so that initialization sees them.
        adapter.addPlacement(1, placement(1, false, "1001"));
        adapter.addPlacement(2, placement(2, true, "1002"));
        adapter.initialize(activity);
        AdPlacement interstitial = adapter.getPlacement(1);
        AdPlacement rewarded = adapter.getPlacement(2);
        // The interstitial goes through loadAd, isAdReady and showAd, and the rewarded one through
        // requestAd, canShowAd and displayAd, so both sets of entry points run.
        adapter.loadAd(interstitial);
        adapter.requestAd(rewarded);
        System.out.println(adapter.getNetworkName() + ": interstitial ready " + adapter.isAdReady(interstitial)
                + ", rewarded ready " + adapter.canShowAd(rewarded));
        adapter.showAd(interstitial);
        adapter.displayAd(rewarded);
        System.out.println(adapter.getNetworkName() + " events: " + caller.events);
    }
}
