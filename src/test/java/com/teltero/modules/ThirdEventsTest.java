/*
 * Sends five game events through the Unity bridge after a start: a level, a custom event with
 * params, a tagged purchase, a tagged add-to-cart, and a purchase with its tag removed. Firebase
 * must log the first four in order. Adjust must track only the two tagged commerce events, so the
 * untagged one reaches neither. Counts taken before the calls limit each check to events logged by
 * this test, and commerce builds the shared commerce payload.
 */
package com.teltero.modules;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.log.LogEvents;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Level, custom and commerce events from Unity reach Firebase and Adjust; an untagged custom event reaches neither. */
@RunWith(RobolectricTestRunner.class)
public class ThirdEventsTest {
    @Test
    public void gameEventsFanOutToFirebaseAndAdjust() throws Exception {
        UnityHarness.start(UnityHarness.config());
        // The idle wait lets events logged by the start settle before the counts are taken.
        UnityHarness.idle(500);
        int firebase = FirebaseAnalytics.events.size();
        int adjust = Adjust.tracked.size();

        StadiumUnityBridge.logThirdLevel(7);
        JsonObject params = new JsonObject();
        params.addProperty("stage", 3);
        JsonObject custom = new JsonObject();
        custom.addProperty(StadiumStringsNext.EVENT_NAME, "stage_clear");
        custom.add(StadiumStringsNext.PARAMS, params);
        // The stage param is sent as a JSON number; Firebase receives it as the string "3", as
        // checked below.
        StadiumUnityBridge.logThirdEvent(custom.toString());
        StadiumUnityBridge.logThirdEventWithCustomEvent(commerce(LogEvents.stadiumPURCHASE).toString());
        StadiumUnityBridge.logThirdEventWithCustomEvent(commerce(LogEvents.stadiumADD_TO_CART).toString());
        JsonObject untagged = commerce(LogEvents.stadiumPURCHASE);
        // Only the tag differs from the first purchase, so the missing fifth Firebase event and
        // third Adjust event come from the tag alone.
        untagged.remove(StadiumStringsNext.EVENT_TAG);
        StadiumUnityBridge.logThirdEventWithCustomEvent(untagged.toString());

        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.events.subList(firebase, FirebaseAnalytics.events.size());
        // Four events, not five: the untagged purchase was dropped.
        assertEquals(4, events.size());
        assertEquals("level_up", events.get(0).name);
        assertEquals(7L, events.get(0).params.getLong("level"));
        assertEquals("stage_clear", events.get(1).name);
        assertEquals("3", events.get(1).params.getString("stage"));
        Bundle purchase = events.get(2).params;
        assertEquals("purchase", events.get(2).name);
        assertEquals(4.99, purchase.getDouble("value"), 0);
        assertEquals("USD", purchase.getString("currency"));
        assertEquals("order-1", purchase.getString("transaction_id"));
        assertEquals("add_to_cart", events.get(3).name);
        assertEquals(4.99, events.get(3).params.getDouble("value"), 0);

        // The level and custom events go to Firebase only. Of the commerce events, the purchase
        // carries revenue, currency and order id, while add-to-cart carries price and currency as
        // string partner parameters.
        List<Object> tracked = Adjust.tracked.subList(adjust, Adjust.tracked.size());
        assertEquals(2, tracked.size());
        AdjustEvent adjustPurchase = (AdjustEvent) tracked.get(0);
        assertEquals("ev-purchase", adjustPurchase.eventToken);
        assertEquals(4.99, adjustPurchase.revenue, 0);
        assertEquals("USD", adjustPurchase.currency);
        assertEquals("order-1", adjustPurchase.orderId);
        AdjustEvent addToCart = (AdjustEvent) tracked.get(1);
        assertEquals("ev-add-to-cart", addToCart.eventToken);
        assertEquals("4.99", addToCart.partnerParameters.get(StadiumStrings.price));
        assertEquals("USD", addToCart.partnerParameters.get(StadiumStrings.currency));
    }

    /**
     * Builds the event JSON that the custom-event call reads: an event name, the tag that picks
     * the commerce type, and a logs object with price, currency, product id and transaction id.
     */
    private static JsonObject commerce(String tag) {
        JsonObject logs = new JsonObject();
        logs.addProperty(StadiumStrings.price, 4.99);
        logs.addProperty(StadiumStrings.currency, "USD");
        logs.addProperty(StadiumStrings.aliyun_product_id_key, "gem_pack");
        logs.addProperty(StadiumStrings.aliyun_transacation_id_key, "order-1");
        JsonObject event = new JsonObject();
        event.addProperty(StadiumStringsNext.EVENT_NAME, "shop");
        event.addProperty(StadiumStringsNext.EVENT_TAG, tag);
        event.add(StadiumStringsNext.LOGS, logs);
        return event;
    }
}
