/*
 * Drives one device session through the static StadiumUnityBridge calls, pairing each call with
 * PayTestSupport.await on the Unity message it should produce. Before every call the test records
 * UnityHarness.count() as a mark, so await matches only messages sent after it; without fresh
 * marks, the second and third AUTO_LOGIN_SUCCESS checks would find the earlier answer again. The
 * steps depend on their order: logout comes before the failing check and the fallback auto-login,
 * and signOut comes last because it removes the account that the earlier steps reuse.
 */
package com.teltero.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device login, the cached-token check, auto-login, the session getters, logout and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void deviceLoginSessionLogoutAndSignOut() throws Exception {
        PayTestSupport.start();
        PayTestSupport.ready();
        int mark = UnityHarness.count();
        StadiumUnityBridge.loginWithTypeAsync(StadiumStrings.DEVICE);
        // On a fresh install this is the first login, so the answer must carry isNew true; the
        // account id read here is the one every later step compares against.
        JsonObject login = PayTestSupport.await("LOGIN_WITH_TYPE_ASYNC_SUCCESS", mark);
        long account = login.get("gameAccountId").getAsLong();
        assertTrue(login.get("isNew").getAsBoolean());
        assertTrue(StadiumUnityBridge.isLogin());
        // The getter returns the id as text, so the numeric id from the answer is turned into a
        // string before comparing.
        assertEquals(Long.toString(account), StadiumUnityBridge.getGameAccountId());
        assertEquals(login.get("sessionToken").getAsString(), StadiumUnityBridge.getSessionToken());

        mark = UnityHarness.count();
        // With a live session, checkLoginAsync answers with success and the current account.
        StadiumUnityBridge.checkLoginAsync();
        assertEquals(account, PayTestSupport.await("CHECK_LOGIN_SUCCESS", mark).get("gameAccountId").getAsLong());
        mark = UnityHarness.count();
        StadiumUnityBridge.autoLoginAsync(false);
        assertEquals(account, PayTestSupport.await("AUTO_LOGIN_SUCCESS", mark).get("gameAccountId").getAsLong());

        StadiumUnityBridge.logout();
        assertFalse(StadiumUnityBridge.isLogin());
        // After logout the id getter gives "-1", not null.
        assertEquals("-1", StadiumUnityBridge.getGameAccountId());
        mark = UnityHarness.count();
        StadiumUnityBridge.checkLoginAsync();
        assertEquals(StadiumERROR_CODE.stadiumCLIENT_HAS_NOT_LOGIN.code, PayTestSupport.await("CHECK_LOGIN_FAIL", mark).get("code").getAsInt());
        // With no session and no cached token, auto-login falls back to the device login: the same account.
        mark = UnityHarness.count();
        StadiumUnityBridge.autoLoginAsync(false);
        JsonObject auto = PayTestSupport.await("AUTO_LOGIN_SUCCESS", mark);
        assertEquals(account, auto.get("gameAccountId").getAsLong());
        assertFalse(auto.get("isNew").getAsBoolean());

        // Sign-out deletes the account on the server and ends the session; the next login is a new account.
        mark = UnityHarness.count();
        StadiumUnityBridge.signOut();
        PayTestSupport.await("ON_SIGN_OUT_SUCCESS", mark);
        assertFalse(StadiumUnityBridge.isLogin());
        // Unlike logout, signOut also leaves the token getter returning null.
        assertEquals(null, StadiumUnityBridge.getSessionToken());
        mark = UnityHarness.count();
        StadiumUnityBridge.autoLoginAsync(false);
        auto = PayTestSupport.await("AUTO_LOGIN_SUCCESS", mark);
        // The server deleted the first account, so the fallback device login creates a different
        // one and reports isNew true.
        assertNotEquals(account, auto.get("gameAccountId").getAsLong());
        assertTrue(auto.get("isNew").getAsBoolean());
    }
}
