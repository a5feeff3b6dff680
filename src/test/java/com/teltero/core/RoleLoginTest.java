/*
 * Starts the SDK through UnityHarness, sends one role login through the Unity bridge, and then
 * reads the four role fields back from the default SharedPreferences. It also checks that the
 * payment module logged its not-logged-in message after the login. The log count is taken just
 * before the login, so only log lines written from then on are searched. Each preference name is
 * built by key, the same way for all four reads.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The role login is stored under the SDK's keys and handed to the payment module. */
@RunWith(RobolectricTestRunner.class)
public class RoleLoginTest {
    @Test
    public void storesTheRoleAndHandsItToThePaymentModule() throws Exception {
        UnityHarness.start(UnityHarness.config());
        UnityHarness.idle(500);
        int logs = ShadowLog.getLogs().size();

        StadiumUnityBridge.uploadRoleLogin("role-7", "Knight", "server-3", "Avalon");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("server-3", prefs.getString(key(StadiumStringsNext.log_serverId), null));
        assertEquals("Avalon", prefs.getString(key(StadiumStringsNext.log_serverName), null));
        assertEquals("role-7", prefs.getString(key(StadiumStringsNext.log_roleId), null));
        assertEquals("Knight", prefs.getString(key(StadiumStringsNext.log_roleName), null));
        // no account is logged in, so the payment module's roleLoginAsync stops at its login check
        assertTrue(ShadowLog.getLogs().subList(logs, ShadowLog.getLogs().size()).stream()
                .anyMatch(log -> StadiumStrings.client_has_not_login.equals(log.msg)));
    }

    /**
     * Formats log_Double_s with the SDK's logTag and the field name. The result is the preference
     * key that the four assertions read each role field under.
     */
    private static String key(String field) {
        return String.format(StadiumStringsNext.log_Double_s, StadiumAndroidSDK.logTag, field);
    }
}
