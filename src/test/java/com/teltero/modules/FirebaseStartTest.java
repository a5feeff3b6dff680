/*
 * Starts the SDK and checks two results of the Firebase module's start. First, the
 * ONLINE_CONFIG_COMPLETE message Unity receives carries exactly one pair, the top5price value.
 * Second, the push token from FirebaseMessaging is written to log_data.dat as an INIT_PUSH entry.
 * The log file is polled because that entry can appear after the start has answered.
 */
package com.teltero.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The Remote Config defaults reach Unity, and the push token is uploaded as INIT_PUSH. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseStartTest {
    @Test
    public void onlineConfigReachesUnityAndPushTokenIsUploaded() throws Exception {
        int mark = UnityHarness.count();
        // The bridge subscribes to the online config in init, before the Firebase module starts.
        UnityHarness.start(UnityHarness.config());
        JsonObject config = UnityHarness.await("ONLINE_CONFIG_COMPLETE", mark);
        assertTrue(config.get("success").getAsBoolean());
        JsonArray data = config.getAsJsonArray("data");
        assertEquals(1, data.size());
        assertEquals(StadiumStringsNext.top5price, data.get(0).getAsJsonObject().get("key").getAsString());
        assertEquals("0.001,0.002,0.003,0.004,0.005", data.get(0).getAsJsonObject().get("value").getAsString());

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        File logFile = new File(StadiumAndroidSDK.currentActivity.getFilesDir(), "log_data.dat");
        JsonObject push = null;
        // Polls up to 100 times with a 50-unit idle between passes, re-reading the whole file on
        // each pass. Each line is parsed as one JSON log object, and the last INIT_PUSH line found
        // wins. A file that does not exist yet counts as having no lines.
        for (int i = 0; i < 100 && push == null; i++) {
            UnityHarness.idle(50);
            for (String line : logFile.exists() ? Files.readAllLines(logFile.toPath()) : java.util.List.<String>of()) {
                JsonObject log = JsonParser.parseString(line).getAsJsonObject();
                if (StadiumStringsNext.INIT_PUSH.equals(log.get(StadiumStrings.ev).getAsString())) {
                    push = log;
                }
            }
        }
        // The entry's value field is itself a JSON string, so it is parsed again to reach the
        // token. If no entry appeared, push is still null and this line throws.
        JsonObject value = JsonParser.parseString(push.get(StadiumStrings.value).getAsString()).getAsJsonObject();
        assertEquals(token, value.get(StadiumStringsNext.TOKEN).getAsString());
    }
}
