/*
 * Sets a fixed Android id and removes WiFi before start, then checks what logging and static info
 * report for that device. A level_up event sent through StadiumUnityBridge.log is looked up in
 * log_data.dat, and its nested value must keep both params. getStaticInfo must report the package,
 * the model, a 4g network, a non-empty idfa and the same device id. That id also appears in the
 * logged record and prefixes the session id.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** An own event ends up in the SLS log file; the static info carries the device fields, on a device without WiFi too. */
@RunWith(RobolectricTestRunner.class)
public class LogAndStaticInfoTest {
    @Test
    public void logsAnOwnEventAndReadsStaticInfo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The id is set before start, so the device id, the logged device id and the session
        // prefix all carry these 16 hex characters.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // a device without WiFi, on its mobile network
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        UnityHarness.start(UnityHarness.config());

        JsonObject event = new JsonObject();
        event.addProperty(StadiumStringsNext.EVENT_NAME, "level_up");
        JsonObject params = new JsonObject();
        params.addProperty("level", 3);
        params.addProperty("hero", "knight");
        event.add(StadiumStringsNext.PARAMS, params);
        StadiumUnityBridge.log(event.toString());

        // The loop keeps the last level_up line. If no such line exists, logged stays null and the
        // test fails at the next read.
        JsonObject logged = null;
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "log_data.dat").toPath())) {
            JsonObject log = JsonParser.parseString(line).getAsJsonObject();
            if ("level_up".equals(log.get(StadiumStrings.ev).getAsString())) {
                logged = log;
            }
        }
        JsonObject value = JsonParser.parseString(logged.get(StadiumStrings.value).getAsString()).getAsJsonObject();
        // getAsString accepts a JSON number or a string, so this check holds whichever form the
        // logger stores.
        assertEquals("3", value.get("level").getAsString());
        assertEquals("knight", value.get("hero").getAsString());

        JsonObject info = JsonParser.parseString(StadiumUnityBridge.getStaticInfo()).getAsJsonObject();
        assertEquals(app.getPackageName(), info.get("pn").getAsString());
        // Compared ignoring case, so the reported model may differ from Build.MODEL only in letter
        // case.
        assertTrue(Build.MODEL.equalsIgnoreCase(info.get("model").getAsString()));
        // With the WiFi network info removed, the mobile connection is the one reported, as 4g.
        assertEquals("4g", info.get("network").getAsString());
        assertFalse(info.get("idfa").getAsString().isEmpty());
        assertEquals("a1b2c3d4e5f60718", info.get("deviceid").getAsString());
        assertEquals("a1b2c3d4e5f60718", logged.get(StadiumStrings.device_id).getAsString());
        assertTrue(info.get("sessionId").getAsString().startsWith("a1b2c3d4e5f60718_"));
    }
}
