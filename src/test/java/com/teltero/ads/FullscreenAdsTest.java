/*
 * Starts the SDK with AppLovinStandIn set to click on show, then follows interstitial and rewarded
 * ads from preload to close as Unity messages. Start-up must succeed, load the app-open, rewarded
 * and interstitial units, and list them in the loading summary JSON. A proxy ThirdUploadLogger
 * captures the unit and revenue passed to stadiumadShow. After both shows, these are compared with
 * the callback info revenue and with the AD_SHOW records written to log_data.dat.
 */
package com.teltero.ads;

import static com.teltero.UnityHarness.await;
import static com.teltero.UnityHarness.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import com.teltero.base.log.LogEvents;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.log.ThirdUploadLogger;
import com.teltero.base.util.StadiumStrings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads start inside start-up, interstitial and rewarded shows, the loading summary. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdsTest {
    @Test
    public void startPreloadsAndShowsReachUnity() throws Exception {
        AppLovinStandIn.reset();
        AppLovinStandIn.clickOnShow = true;
        int start = count();
        assertTrue(UnityHarness.start(UnityHarness.config()).get(StadiumStringsNext.IS_SUCCESS).getAsBoolean());
        assertEquals("app-open-unit", await("ON_APP_OPEN_AD_LOADED", start).get(StadiumStringsNext.UNIT_ID).getAsString());
        assertEquals("reward-unit", await("ON_REWARDED_VIDEO_AD_LOADED", start).get(StadiumStringsNext.UNIT_ID).getAsString());
        assertEquals("interstitial-unit", await("ON_INTERSTITIAL_AD_LOADED", start).get(StadiumStringsNext.UNIT_ID).getAsString());
        // adStatus doubles as the assertion message, so a failure prints the whole status text.
        assertTrue(StadiumAndroidSDK.adStatus, StadiumAndroidSDK.adStatus.contains("max start true"));

        JsonObject summary = JsonParser.parseString(StadiumUnityBridge.getLoadingStatusSummary()).getAsJsonObject();
        // Each summary entry has the form unit:loaded with a trailing comma. The app-open entry is
        // only checked to contain its unit id.
        assertEquals("interstitial-unit:true,", summary.get("inter").getAsString());
        assertEquals("reward-unit:true,", summary.get("reward").getAsString());
        assertTrue(summary.get("appopen").getAsString().contains("app-open-unit"));
        List<String> revenueShown = new ArrayList<>();
        // The proxy returns null for every method, which fits only void methods. The expected list
        // shows that args[4] and args[5] of stadiumadShow are the unit id and the revenue.
        StadiumThirdUploadLoggerService.stadiumaddThirdUploadLogger((ThirdUploadLogger) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ThirdUploadLogger.class}, (proxy, method, args) -> {
                    if (method.getName().equals("stadiumadShow")) {
                        revenueShown.add(args[4] + " " + args[5]);
                    }
                    return null;
                }));

        assertTrue(StadiumUnityBridge.hasInterstitial("default"));
        int mark = count();
        StadiumUnityBridge.showInterstitial("default");
        JsonObject shown = await("ON_INTERSTITIAL_AD_SHOW", mark);
        // The revenue arrives as a JSON double, so it is compared with a 1e-9 tolerance.
        assertEquals(0.0015, shown.getAsJsonObject(StadiumStringsNext.CALLBACK_INFO).get("revenue").getAsDouble(), 1e-9);
        await("ON_INTERSTITIAL_AD_CLICK", mark);
        await("ON_INTERSTITIAL_AD_CLOSE", mark);

        assertTrue(StadiumUnityBridge.hasReward("default"));
        mark = count();
        StadiumUnityBridge.showReward("default");
        await("ON_REWARDED_VIDEO_AD_PLAY_START", mark);
        await("ON_REWARD", mark);
        await("ON_REWARDED_VIDEO_AD_PLAY_CLOSED", mark);
        // The logger receives 0.0015, while the file holds 0.001500, so the file value is written
        // with six decimals.
        assertEquals(Arrays.asList("interstitial-unit 0.0015", "reward-unit 0.0015"), revenueShown);
        File logFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log_data.dat");
        List<String> adShowLines = new ArrayList<>();
        // Each line of log_data.dat is a JSON record whose value field is itself a JSON string, so
        // it is parsed twice. Only AD_SHOW events are kept, in file order.
        for (String line : Files.readAllLines(logFile.toPath())) {
            JsonObject log = JsonParser.parseString(line).getAsJsonObject();
            if (log.get(StadiumStrings.ev).getAsString().equals(LogEvents.stadiumAD_SHOW)) {
                JsonObject value = JsonParser.parseString(log.get(StadiumStrings.value).getAsString()).getAsJsonObject();
                adShowLines.add(value.get(StadiumStrings.unit_id).getAsString() + " " + value.get(StadiumStrings.ad_revenue).getAsString());
            }
        }
        assertEquals(Arrays.asList("interstitial-unit 0.001500", "reward-unit 0.001500"), adShowLines);
    }
}
