/*
 * Checks that the subscription and one-time-item queries return empty arrays for a new device
 * account, and that they list items once paid purchases exist. PaidCheckout is installed on
 * BillingClient so the purchases complete. After each purchase the test waits for the SDK's
 * GET_SUBSCRIPTION_ITEMS or GET_ONE_TIME_ITEMS push before it queries, so the query runs after the
 * purchase has been handled.
 */
package com.teltero.payment;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PaidCheckout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** querySubscriptionAsync and queryOneTimeItemAsync, empty before and holding the item after a paid purchase. */
@RunWith(RobolectricTestRunner.class)
public class OwnedItemsTest {
    @Test
    public void subscriptionsAndOneTimeItems() throws Exception {
        PayTestSupport.start();
        PayTestSupport.ready();
        int mark = UnityHarness.count();
        StadiumUnityBridge.loginWithTypeAsync(StadiumStrings.DEVICE);
        PayTestSupport.await("LOGIN_WITH_TYPE_ASYNC_SUCCESS", mark);
        assertEquals(0, subscriptions().size());
        assertEquals(0, oneTimeItems().size());

        BillingClient.checkout = new PaidCheckout();
        mark = UnityHarness.count();
        StadiumUnityBridge.startPayment(PayTestSupport.VIP, "cp-sub");
        PayTestSupport.await("START_PAYMENT_SUCCESS", mark);
        // Uses the same mark as the previous wait, because both messages follow the single
        // startPayment call.
        PayTestSupport.await("GET_SUBSCRIPTION_ITEMS", mark);
        // get(0) relies on the paid VIP purchase being listed; an empty array would throw here
        // rather than fail an assertion.
        JsonObject subscription = subscriptions().get(0).getAsJsonObject();
        assertEquals(PayTestSupport.VIP, subscription.get("itemId").getAsString());

        mark = UnityHarness.count();
        // NO_ADS is registered as UNCONSUME in the shared catalogue; exactly one item must come
        // back, so the VIP subscription is not listed among one-time items.
        StadiumUnityBridge.startPayment(PayTestSupport.NO_ADS, "cp-one-time");
        PayTestSupport.await("GET_ONE_TIME_ITEMS", mark);
        JsonArray items = oneTimeItems();
        assertEquals(1, items.size());
        assertEquals(PayTestSupport.NO_ADS, items.get(0).getAsJsonObject().get("itemId").getAsString());
    }

    /**
     * Takes its own mark, so each query is matched with its own answer and never with an earlier
     * QUERY_SUBSCRIPTION_ASYNC_SUCCESS.
     */
    private static JsonArray subscriptions() throws Exception {
        int mark = UnityHarness.count();
        StadiumUnityBridge.querySubscriptionAsync();
        return PayTestSupport.await("QUERY_SUBSCRIPTION_ASYNC_SUCCESS", mark).getAsJsonArray("subscriptionItems");
    }

    private static JsonArray oneTimeItems() throws Exception {
        int mark = UnityHarness.count();
        StadiumUnityBridge.queryOneTimeItemAsync();
        return PayTestSupport.await("QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS", mark).getAsJsonArray("items");
    }
}
