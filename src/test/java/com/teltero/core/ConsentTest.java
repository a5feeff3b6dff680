/*
 * Follows consent handling through the Unity bridge in three stages, each resting on the state
 * left by the one before. Before start, the UMP parameters equal the ump_parameters constant and
 * privacy options are not required. After a start with the game server and debug geography marking
 * the user European, the parameters report GDPR, privacy options become required and the form call
 * answers 200. Finally, TCF strings written to default shared preferences are picked up by the
 * next getUMPParameters call.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameserver.GameServer;

/** In the EEA: consent parameters, whether privacy options are required, the privacy options form, and ads allowed by legitimate interest. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void readsConsentInTheEeaAndShowsThePrivacyOptionsForm() throws Exception {
        KPurchaseInfo config = UnityHarness.config(); // starts the game server before the SDK's HTTP client exists
        // These two calls come before start, so they show the answers given while no consent state
        // has been gathered.
        assertEquals(StadiumStrings.ump_parameters, StadiumUnityBridge.getUMPParameters());
        assertFalse(StadiumUnityBridge.isPrivacyOptionsRequired());

        // Both the server flag and the debug geography are set before start, so the start sees
        // them.
        GameServer.european = true;
        StadiumUnityBridge.setDebugGeography(1);
        assertTrue(UnityHarness.start(config).get(StadiumStringsNext.IS_SUCCESS).getAsBoolean());

        JsonObject ump = JsonParser.parseString(StadiumUnityBridge.getUMPParameters()).getAsJsonObject();
        assertTrue(ump.get(StadiumStrings.is_european).getAsBoolean());
        assertTrue(ump.get(StadiumStrings.is_gdpr).getAsBoolean());
        assertTrue(ump.get(StadiumStrings.can_show_personalized_google_ads).getAsBoolean());
        // iab_tcf_gdpr_applies is the integer 1, not a boolean, so it is read with getAsInt.
        assertEquals(1, ump.get(StadiumStrings.iab_tcf_gdpr_applies).getAsInt());
        assertTrue(StadiumUnityBridge.isPrivacyOptionsRequired());

        int mark = UnityHarness.count();
        StadiumUnityBridge.showPrivacyOptionsForm();
        JsonObject form = UnityHarness.await("ON_SHOW_PRIVACY_OPTIONS_FORM", mark);
        assertEquals(200, form.get(StadiumStringsNext.CODE).getAsInt());
        assertEquals(StadiumStringsNext.SUCCESS, form.get(StadiumStringsNext.MSG).getAsString());

        // consent to purpose 1 only, legitimate interest for the others: ads, but not personalised ones
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(StadiumStrings.iab_tcf_purpose_consents, "1000000000")
                .putString(StadiumStrings.iab_tcf_purpose_li, "0111111111").commit();
        // commit() writes synchronously, so the strings are stored before this read. In the TCF
        // purpose strings each character is one purpose, starting with purpose 1: here purpose 1
        // has consent and purposes 2 to 10 rest on legitimate interest.
        ump = JsonParser.parseString(StadiumUnityBridge.getUMPParameters()).getAsJsonObject();
        assertTrue(ump.get(StadiumStrings.can_show_google_ads).getAsBoolean());
        assertTrue(ump.get(StadiumStrings.can_show_limited_google_ads).getAsBoolean());
        assertFalse(ump.get(StadiumStrings.can_show_personalized_google_ads).getAsBoolean());
    }
}
