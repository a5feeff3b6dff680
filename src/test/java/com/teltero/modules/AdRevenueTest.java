/*
 * Starts the SDK and waits until both ad types are loaded and the online config has arrived. It
 * then shows an interstitial and a rewarded ad and reads the Firebase events logged after each
 * one. FirebaseEventLogger's topPrices come from the config's price list, and the revenue total
 * stored in its prefs grows with each impression. Because a threshold event fires only when the
 * running total crosses it, the second ad's events must include Top20 and must not repeat Top10.
 */
package com.teltero.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumfirebase.FirebaseEventLogger;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A shown ad reaches Firebase as ad_impression, adds to FirebaseEventLogger's revenue totals and fires crossed thresholds. */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {
    @Test
    public void shownAdsLogImpressionsAndCrossThresholds() throws Exception {
        int mark = UnityHarness.count();
        UnityHarness.start(UnityHarness.config());
        UnityHarness.await("ON_INTERSTITIAL_AD_LOADED", mark);
        UnityHarness.await("ON_REWARDED_VIDEO_AD_LOADED", mark);
        UnityHarness.await("ONLINE_CONFIG_COMPLETE", mark);
        // The five thresholds have to be loaded before any ad is shown; with no list yet, no
        // threshold event can fire.
        assertEquals(Arrays.asList(0.001, 0.002, 0.003, 0.004, 0.005), FirebaseEventLogger.instance.topPrices);

        int firebase = FirebaseAnalytics.events.size();
        StadiumUnityBridge.showInterstitial("interstitial-unit");
        UnityHarness.await("ON_INTERSTITIAL_AD_SHOW", mark);
        List<FirebaseAnalytics.LoggedEvent> first = since(firebase);
        assertEquals(Arrays.asList("ad_impression", StadiumStringsNext.adLTV_OneDay_Top10Percent), names(first));
        assertEquals("interstitial-unit", first.get(0).params.getString("ad_unit_name"));
        // Each impression is worth 0.0015 here. The first takes the total from 0 to 0.0015, past
        // 0.001 and below 0.002, so only the Top10 event follows ad_impression.
        assertEquals(0.0015, first.get(0).params.getDouble("value"), 1e-9);
        assertEquals(0.0015f, FirebaseEventLogger.instance.prefs.getFloat(FirebaseEventLogger.dateTotalRevenueKey, 0), 1e-6);

        firebase = FirebaseAnalytics.events.size();
        StadiumUnityBridge.showReward("reward-unit");
        UnityHarness.await("ON_REWARDED_VIDEO_AD_PLAY_START", mark);
        UnityHarness.idle(200);
        List<String> second = names(since(firebase));
        assertEquals("ad_impression", second.get(0));
        assertTrue(second.contains(StadiumStringsNext.adLTV_OneDay_Top20Percent));
        assertTrue(!second.contains(StadiumStringsNext.adLTV_OneDay_Top10Percent));
        // The second impression brings the total to 0.003, crossing 0.002, which is why Top20 is
        // among its events.
        assertEquals(0.003f, FirebaseEventLogger.instance.prefs.getFloat(FirebaseEventLogger.dateTotalRevenueKey, 0), 1e-6);
    }

    /**
     * Copies the events after mark, so logging that happens later cannot change the list the
     * assertions read.
     */
    private static List<FirebaseAnalytics.LoggedEvent> since(int mark) {
        return new ArrayList<>(FirebaseAnalytics.events.subList(mark, FirebaseAnalytics.events.size()));
    }

    /**
     * Keeps only event names, in logged order, so a whole sequence can be compared with one
     * equals.
     */
    private static List<String> names(List<FirebaseAnalytics.LoggedEvent> events) {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : events) {
            names.add(event.name);
        }
        return names;
    }
}
