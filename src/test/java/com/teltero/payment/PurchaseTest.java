/*
 * Logs in on the device and then pays twice with the default checkout, both times expecting
 * USER_CANCELED. It then installs PaidCheckout and pays once more, expecting OK and the order
 * listed as unconsumed. The server's orders map is read under a lock on PaymentEndpoints.class,
 * the same lock consumed() takes. The consume runs on a separate thread, and the test polls the
 * server flag while idling the harness for up to 20 seconds. Finally it reads the local order
 * database on another thread and expects it to be empty.
 */
package com.teltero.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PaidCheckout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;
import com.teltero.stadiumuserpayment.services.local.GameOrderDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.PaymentEndpoints;

/**
 * startPayment and oneStepPay open the Play sheet and end unpaid; with the stand-in set to
 * paid, the server checks the receipt, Unity gets the order as unconsumed, and consumeItem removes
 * it from the server's list and from the order database.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Test
    public void payUnpaidThenPaidAndConsume() throws Exception {
        PayTestSupport.start();
        PayTestSupport.ready();
        int mark = UnityHarness.count();
        StadiumUnityBridge.loginWithTypeAsync(StadiumStrings.DEVICE);
        PayTestSupport.await("LOGIN_WITH_TYPE_ASYNC_SUCCESS", mark);

        mark = UnityHarness.count();
        StadiumUnityBridge.startPayment(PayTestSupport.GEMS, "cp-1");
        // startPayment answers with a game order id before the sheet closes; the id of this
        // cancelled attempt is kept to check later that the server recorded the order as unpaid.
        long cancelled = PayTestSupport.await("START_PAYMENT_SUCCESS", mark).get("gameOrderId").getAsLong();
        // ON_TRANSACTION_STATUS is awaited from the same mark, because it follows the
        // START_PAYMENT_SUCCESS answer from the same call.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, PayTestSupport.await("ON_TRANSACTION_STATUS", mark).get("code").getAsInt());
        mark = UnityHarness.count();
        StadiumUnityBridge.oneStepPay(PayTestSupport.GEMS, "cp-2");
        PayTestSupport.await("ONE_STEP_PAY_SUCCESS", mark);
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, PayTestSupport.await("ON_TRANSACTION_STATUS", mark).get("code").getAsInt());

        // checkout is a static field, so every later purchase in this test is paid.
        BillingClient.checkout = new PaidCheckout();
        mark = UnityHarness.count();
        StadiumUnityBridge.startPayment(PayTestSupport.GEMS, "cp-3");
        long paid = PayTestSupport.await("START_PAYMENT_SUCCESS", mark).get("gameOrderId").getAsLong();
        assertEquals(BillingClient.BillingResponseCode.OK, PayTestSupport.await("ON_TRANSACTION_STATUS", mark).get("code").getAsInt());
        // Only the paid order may appear; the two cancelled orders must not be listed as
        // unconsumed.
        JsonArray unconsumed = PayTestSupport.await("GET_PURCHASE_ITEMS", mark).getAsJsonArray("unconsumeItems");
        assertEquals(1, unconsumed.size());
        assertEquals(paid, unconsumed.get(0).getAsJsonObject().get("gameOrderId").getAsLong());
        synchronized (PaymentEndpoints.class) {
            assertFalse(PaymentEndpoints.orders.get(cancelled).paid);
            // Confirms that the cp order id passed to startPayment reached the server on the paid
            // order.
            assertEquals("cp-3", PaymentEndpoints.orders.get(paid).cpOrderId);
        }

        // Unity's game thread, not the main thread, consumes the order.
        Thread game = new Thread(() -> StadiumUnityBridge.consumeItem(Long.toString(paid)));
        game.start();
        game.join();
        long end = System.currentTimeMillis() + 20_000;
        // Consuming answers no Unity message that is awaited here, so the loop polls the server
        // flag; if 20 seconds pass without it, the assertion below fails.
        while (!consumed(paid) && System.currentTimeMillis() < end) {
            UnityHarness.idle(50);
        }
        assertTrue(consumed(paid));
        Thread reader = new Thread(() -> assertEquals(0, GameOrderDatabase.INSTANCE.getGameOrderDao().getAll().length));
        reader.start();
        reader.join();
    }

    private static boolean consumed(long gameOrderId) {
        synchronized (PaymentEndpoints.class) {
            return PaymentEndpoints.orders.get(gameOrderId).consumed;
        }
    }
}
