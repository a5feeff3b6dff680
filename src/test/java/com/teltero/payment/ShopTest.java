/*
 * Runs start only, without PayTestSupport.ready, and checks the payment status text that
 * StadiumAndroidSDK records. It then checks that the catalogue fetched from the server reaches
 * Unity through the async call and matches the synchronous getter.
 */
package com.teltero.payment;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment module starts inside start-up and fetches the catalogue; getShopItems(Async) give it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void startReportsPaymentAndFetchesTheCatalogue() throws Exception {
        PayTestSupport.start();
        // Expected text is the start prefix, then true, a space, and health_is formatted with
        // false.
        assertEquals(StadiumStrings.user_payment_interface_start + true + " " + String.format(StadiumStringsNext.health_is, false),
                StadiumAndroidSDK.paymentStatus);

        int mark = UnityHarness.count();
        StadiumUnityBridge.getShopItemsAsync();
        JsonObject async = PayTestSupport.await("GET_SHOP_ITEMS_ASYNC_SUCCESS", mark);
        JsonArray items = async.getAsJsonArray("items");
        assertEquals(3, items.size());
        // Items keep the catalogue's order GEMS, NO_ADS, VIP, so index 2 is the subscription.
        JsonObject vip = items.get(2).getAsJsonObject();
        assertEquals(PayTestSupport.VIP, vip.get("itemId").getAsString());
        assertEquals(StadiumStrings.SUBSCRIPTION, vip.get("itemType").getAsString());
        // The mapping comes from PayTestSupport.item, which maps GOOGLE to "play." plus the item
        // id.
        assertEquals("play." + PayTestSupport.VIP, vip.getAsJsonObject("methodItemMap").get(StadiumStrings.GOOGLE).getAsString());
        // Parsed and compared as JSON, so key order and spacing do not matter.
        assertEquals(async, JsonParser.parseString(StadiumUnityBridge.getShopItems()));
    }
}
