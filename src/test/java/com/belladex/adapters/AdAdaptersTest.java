/*
 * Unit tests for the three adapters under Robolectric, each recording events through a Caller
 * shared by the test. Every test adds interstitial id 1 and rewarded id 2, then checks the exact
 * ordered event list, so one extra or missing callback fails it. Callbacks the networks would send
 * are simulated by calling the adapters' listener and delegate classes directly.
 */
package com.belladex.adapters;

import static com.belladex.adapters.AdAdaptersExample.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belladex.adapters.AdAdaptersExample.Caller;
import com.belladex.core.NetworkConfig;
import com.belladex.model.AdPlacement;
import com.chartboost.sdk.Model.CBError;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    private final Activity activity = AdAdaptersExample.currentActivity();
    private final Caller caller = new Caller();
    private final AdPlacement interstitial = placement(1, false, "1001");
    /**
     * Its network id is not numeric, which the InMobi test relies on to get the logged invalid-id
     * message.
     */
    private final AdPlacement rewarded = placement(2, true, "abc");

    /**
     * Returns the same adapter, typed as its own class, so the tests can still reach its fields.
     */
    private <A extends AdNetworkAdapter> A withPlacements(A adapter) {
        adapter.addPlacement(1, interstitial);
        adapter.addPlacement(2, rewarded);
        return adapter;
    }

    @Test
    public void appLovinLoadsShowsHidesAndRewards() {
        AppLovinAdapter adapter = withPlacements(new AppLovinAdapter(new NetworkConfig("AppLovin", 1, null), caller, caller, "key"));
        adapter.initialize(activity);
        adapter.loadAd(interstitial);
        assertEquals(Arrays.asList("loaded 1"), caller.events);
        assertTrue(adapter.isAdReady(interstitial));
        adapter.requestAd(rewarded);
        assertEquals(Arrays.asList("loaded 1", "loaded 2"), caller.events);
        assertTrue(adapter.canShowAd(rewarded));
        adapter.showAd(interstitial);
        // After one show the interstitial no longer reports ready.
        assertFalse(adapter.isAdReady(interstitial));
        // This second show, with nothing loaded, adds "skipped 1" and then "shown 1", as the
        // expected list below records.
        adapter.showAd(interstitial);
        assertEquals(Arrays.asList("loaded 1", "loaded 2", "shown 1", "skipped 1", "shown 1"), caller.events);

        caller.events.clear();
        // Code 204 is reported as a failure of placement 1, giving "failed 1".
        adapter.failedToReceiveAd(204);
        // The amount "7.9" becomes a reward of 7, truncated rather than rounded; the rejected
        // reward adds no event.
        new AppLovinRewardListener(adapter).userRewardVerified(null, Collections.singletonMap("amount", "7.9"));
        new AppLovinRewardListener(adapter).userRewardRejected(null, Collections.emptyMap());
        assertEquals(Arrays.asList("failed 1", "reward 7"), caller.events);
    }

    @Test
    public void chartboostLocationsCallbacksAndReward() {
        AdPlacement third = placement(3, false, "1003");
        ChartboostAdapter adapter = withPlacements(new ChartboostAdapter(new NetworkConfig("Chartboost", 2, null), caller, caller, "id", "sig"));
        adapter.addPlacement(3, third);
        adapter.initialize(activity);
        // After initialize, each placement can be looked up by a location name: 1 as
        // "Achievements", 2 as "Default" and 3 as "Game Screen".
        assertSame(interstitial, adapter.placementMap.get("Achievements"));
        assertSame(rewarded, adapter.placementMap.get("Default"));
        assertSame(third, adapter.placementMap.get("Game Screen"));

        adapter.loadAd(interstitial);
        // Both checks hold after loading; showing then clears isAdLoaded.
        assertTrue(adapter.isAdLoaded(interstitial));
        assertTrue(adapter.isAdReady(interstitial));
        adapter.showAd(interstitial);
        assertFalse(adapter.isAdLoaded(interstitial));
        ChartboostAdapterDelegate delegate = new ChartboostAdapterDelegate(adapter);
        // Each delegate callback names a location, and the event carries the placement mapped to
        // it: a closed rewarded video becomes "skipped 2", a failed load at "Game Screen" becomes
        // "failed 3", and a completed video passes its 12 on as the reward.
        delegate.didClickInterstitial("Achievements");
        delegate.didCloseRewardedVideo("Default");
        delegate.didFailToLoadInterstitial("Game Screen", CBError.CBImpressionError.NO_AD_FOUND);
        delegate.didCompleteRewardedVideo("Default", 12);
        assertEquals(Arrays.asList("loaded 1", "shown 1", "clicked 1", "skipped 2", "failed 3", "reward 12"), caller.events);
        // The failed load leaves placement 3 unusable.
        assertFalse(adapter.isLoadedForUse(third));
    }

    @Test
    public void inMobiInterstitialPerPlacementLoadFailAndReward() {
        InMobiAdapter adapter = withPlacements(new InMobiAdapter(new NetworkConfig("InMobi", 3, "6.2"), caller, caller, "account"));
        adapter.initialize(activity);
        // One interstitial object is made per placement, the rewarded one included; the
        // non-numeric id "abc" is logged as invalid but its object is still counted.
        assertEquals(2, adapter.interstitials.size());
        assertTrue(ShadowLog.getLogsForTag("BellaDex").stream()
                .anyMatch(log -> log.msg.equals("Invalid InMobi placement Id - abc")));
        // The SDK version comes from the NetworkConfig passed in.
        assertEquals("6.2", adapter.getSdkVersion(new NetworkConfig("InMobi", 3, "6.2")));

        adapter.loadAd(interstitial);
        assertTrue(adapter.isAdReady(interstitial));
        // readyFlags is keyed by placement id and holds each placement's loaded state.
        assertEquals(true, adapter.readyFlags.get(1));
        assertFalse(adapter.isAdReady(rewarded));
        InMobiInterstitial rewardedAd = (InMobiInterstitial) adapter.interstitials.get(2);
        InMobiInterstitialListener listener = new InMobiInterstitialListener(adapter);
        // A load failure on the rewarded object sets its flag to false and reports "failed 2".
        listener.onAdLoadFailed(rewardedAd, new InMobiAdRequestStatus("No fill"));
        assertEquals(false, adapter.readyFlags.get(2));
        // A reward action on the interstitial's object adds nothing, while one on the rewarded
        // object reports "reward 5"; both get an empty map, so the 5 does not come from the map.
        listener.onAdRewardActionCompleted((InMobiInterstitial) adapter.interstitials.get(1), new HashMap());
        listener.onAdRewardActionCompleted(rewardedAd, new HashMap());
        adapter.showAd(interstitial);
        assertEquals(Arrays.asList("loaded 1", "failed 2", "reward 5", "shown 1"), caller.events);
    }

    @Test
    public void placementsAndUiThreadCalls() throws Exception {
        InMobiAdapter adapter = withPlacements(new InMobiAdapter(new NetworkConfig("InMobi", 3, null), caller, caller, "account"));
        // An unknown id gives null, and adding id 2 again replaces the earlier placement, so the
        // count stays 2.
        assertNull(adapter.getPlacement(9));
        AdPlacement replacement = placement(2, true, "1002");
        adapter.addPlacement(2, replacement);
        assertSame(replacement, adapter.getPlacement(2));
        assertEquals(2, adapter.getPlacements().size());
        adapter.initialize(activity);

        // A call from another thread only posts its work to the main looper and has no effect
        // until that looper runs.
        assertFalse(adapter.isAdReadyOnUi(interstitial));
        Thread caller = new Thread(() -> adapter.runOnUiQueued(interstitial));
        caller.start();
        caller.join();
        assertEquals(Collections.emptyList(), this.caller.events);
        // idle() runs what was posted, and that produces "loaded 1".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded 1"), this.caller.events);
        assertTrue(adapter.isAdReadyOnUi(interstitial));
        // This runs on the main thread, and canShowOnUi holds right after it without any idle, so
        // the request took effect at once.
        adapter.requestAdOnUi(replacement);
        assertTrue(adapter.canShowOnUi(replacement));
    }
}
