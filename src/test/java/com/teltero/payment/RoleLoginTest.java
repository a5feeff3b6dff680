/*
 * After start and the shop wait, takes the attribution that the SDK forwarded to Unity, logs in,
 * and uploads a role. Because that upload produces no awaited answer, the test polls the server's
 * roleLogins list while idling the harness, then checks the role fields and two attribution
 * entries. A following startPayment must carry the role and server ids in the order's extraInfo,
 * so uploadRoleLogin has to run before the payment. All reads of PaymentEndpoints happen under its
 * class lock.
 */
package com.teltero.payment;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;
import com.teltero.stadiumuserpayment.bean.ServerRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import gameserver.PaymentEndpoints;

/**
 * uploadRoleLogin after start, once attribution is known, reaches the server with the role,
 * the server and the attribution map; the role and server are kept for the next payment's extra info.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleLoginTest {
    @Test
    public void roleLoginCarriesAttribution() throws Exception {
        PayTestSupport.start();
        PayTestSupport.ready();
        // Mark 0 scans every message since start, because the attribution callback is posted on
        // the main looper during start-up and may already have reached Unity.
        JsonObject attribution = PayTestSupport.await("SET_ATTRIBUTION_INFO", 0);
        int mark = UnityHarness.count();
        StadiumUnityBridge.loginWithTypeAsync(StadiumStrings.DEVICE);
        PayTestSupport.await("LOGIN_WITH_TYPE_ASYNC_SUCCESS", mark);

        StadiumUnityBridge.uploadRoleLogin("role-7", "Hero", "server-2", "Asia");
        long end = System.currentTimeMillis() + 20_000;
        // Polls until the server has received at least one role login, or 20 seconds pass; an
        // empty list would then make get(0) throw.
        while (roleLogins() == 0 && System.currentTimeMillis() < end) {
            UnityHarness.idle(50);
        }
        ServerRoleInfo role;
        synchronized (PaymentEndpoints.class) {
            role = PaymentEndpoints.roleLogins.get(0);
        }
        assertEquals("role-7", role.roleId);
        assertEquals("Hero", role.roleName);
        assertEquals("server-2", role.serverId);
        assertEquals("Asia", role.serverName);
        // The attribution map sent to the server is keyed by StadiumStringsNext.log_trackerName
        // and StadiumStrings.network; its values must match what Unity was given.
        assertEquals(attribution.get("trackerName").getAsString(), role.adjustInfo.get(StadiumStringsNext.log_trackerName));
        assertEquals(attribution.get("network").getAsString(), role.adjustInfo.get(StadiumStrings.network));

        mark = UnityHarness.count();
        StadiumUnityBridge.startPayment(PayTestSupport.GEMS, "cp-role");
        // The payment's outcome is not awaited; the order and its extraInfo are already on the
        // server when START_PAYMENT_SUCCESS arrives.
        long order = PayTestSupport.await("START_PAYMENT_SUCCESS", mark).get("gameOrderId").getAsLong();
        Map<String, String> extra;
        synchronized (PaymentEndpoints.class) {
            extra = PaymentEndpoints.orders.get(order).extraInfo;
        }
        assertEquals("role-7", extra.get("roleId"));
        assertEquals("server-2", extra.get("serverId"));
    }

    private static int roleLogins() {
        synchronized (PaymentEndpoints.class) {
            return PaymentEndpoints.roleLogins.size();
        }
    }
}
