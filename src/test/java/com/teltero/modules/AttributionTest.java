/*
 * Starts the SDK and checks that the attribution Adjust reports reaches Unity once, as
 * SET_ATTRIBUTION_INFO, with the same adid and tracker name. It then checks that onPause and
 * onResume from the bridge reach Adjust's session calls in that order. Last, a new StadiumAdjust
 * is initialised while Adjust has no attribution, and it must still return the adid and tracker
 * name saved from the first start.
 */
package com.teltero.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adjust.sdk.Adjust;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.attribution.StadiumAttributionInfo;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumadjust.StadiumAdjust;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Attribution reaches Unity once and is read back on a later start; pause/resume reach Adjust. */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    @Test
    public void attributionReachesUnityAndIsReadBackLaterAndLifecycleReachesAdjust() throws Exception {
        int mark = UnityHarness.count();
        UnityHarness.start(UnityHarness.config());
        JsonObject attribution = UnityHarness.await("SET_ATTRIBUTION_INFO", mark);
        String adid = Adjust.getAttribution().adid;
        assertEquals(adid, attribution.get("attrid").getAsString());
        assertEquals(Adjust.getAttribution().trackerName, attribution.get("trackerName").getAsString());
        // The idle wait gives any second SET_ATTRIBUTION_INFO time to be sent before the messages
        // are counted.
        UnityHarness.idle(500);
        assertEquals(1, UnityHarness.messagesAfter(mark).stream()
                .filter(m -> m[1].equals(StadiumStringsNext.SET_ATTRIBUTION_INFO)).count());

        // Session calls are sliced from this size, so calls made during the start are ignored.
        int sessions = Adjust.sessionCalls.size();
        StadiumUnityBridge.onPause();
        StadiumUnityBridge.onResume();
        assertEquals(Arrays.asList("onPause", "onResume"), Adjust.sessionCalls.subList(sessions, Adjust.sessionCalls.size()));

        // A later start of the same install: Adjust has not answered yet, the module answers what it saved.
        StadiumAdjust later = new StadiumAdjust();
        later.init(StadiumAndroidSDK.currentActivity, StadiumAndroidSDK.stadiumgetStadiumStaticInfo(), UnityHarness.config());
        // A null attribution here shows that the values read below cannot have come from Adjust
        // itself.
        assertNull(Adjust.getAttribution());
        StadiumAttributionInfo saved = later.getAttributionInfo();
        assertEquals(adid, saved.attrid);
        assertEquals(adid, later.getAttributionId());
        assertEquals(attribution.get("trackerName").getAsString(), saved.trackerName);
    }
}
