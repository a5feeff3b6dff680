/*
 * Checks how failed ad loads are handled through the Unity bridge. AppLovinStandIn is set to fail
 * three ad units with code 204, and start-up must then send a load-failed message for each of
 * interstitial, app-open and banner and leave no interstitial ready. An app-open request with a
 * half-second timeout must produce a timeout message instead of a show. After loads are allowed to
 * succeed and the looper is idled, both formats must load again, and the timed-out request must
 * not turn into a late show.
 */
package com.teltero.ads;

import static com.teltero.UnityHarness.await;
import static com.teltero.UnityHarness.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.applovin.sdk.AppLovinStandIn;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Failed loads: the load-failed events carry the code, an app-open request with nothing loaded
 * times out (and a later load does not show it), and the loads are retried after the back-off.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFailureTest {
    @Test
    public void failedLoadsReportTimeOutAndRetry() throws Exception {
        // Resets AppLovinStandIn first, then sets the fail code and unit ids that the assertions
        // below compare against.
        AppLovinStandIn.reset();
        AppLovinStandIn.loadFailCode = 204;
        AppLovinStandIn.failingAdUnitIds.add("interstitial-unit");
        AppLovinStandIn.failingAdUnitIds.add("app-open-unit");
        AppLovinStandIn.failingAdUnitIds.add("banner-unit");
        int mark = count();
        UnityHarness.start(UnityHarness.config());
        JsonObject failed = await("ON_INTERSTITIAL_AD_LOAD_FAILED", mark);
        assertEquals("interstitial-unit", failed.get(StadiumStringsNext.UNIT_ID).getAsString());
        assertEquals(204, failed.get(StadiumStringsNext.CODE).getAsInt());
        assertEquals(204, await("ON_APP_OPEN_AD_LOAD_FAILED", mark).get(StadiumStringsNext.CODE).getAsInt());
        assertEquals(204, await("ON_AD_LOAD_FAILED", mark).get(StadiumStringsNext.CODE).getAsInt());
        assertFalse(StadiumUnityBridge.hasInterstitial("default"));

        mark = count();
        StadiumUnityBridge.showAppOpenWithTimeout(0.5f);
        // Idling 600 ms of main-looper time passes the 0.5 s (500 ms) timeout, so the timeout
        // callback has run before the await.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("app-open-unit", await("ON_APP_OPEN_AD_TIMEOUT", mark).get(StadiumStringsNext.UNIT_ID).getAsString());

        // Clearing the list lets the next load attempts succeed. The 2-second idle that follows
        // has to cover the retry back-off for both formats to report loaded.
        AppLovinStandIn.failingAdUnitIds.clear();
        mark = count();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await("ON_INTERSTITIAL_AD_LOADED", mark);
        await("ON_APP_OPEN_AD_LOADED", mark);
        UnityHarness.idle(200);
        // The method name is read from StadiumStringsNext by reflection and compared with m[1] of
        // each message recorded after the mark. Finding no show there proves the earlier timed-out
        // request did not linger.
        String showMethod = (String) StadiumStringsNext.class.getField("ON_APP_OPEN_AD_SHOW").get(null);
        assertFalse(UnityHarness.messagesAfter(mark).stream().anyMatch(m -> m[1].equals(showMethod)));
        assertEquals(true, StadiumUnityBridge.hasInterstitial("default"));
    }
}
