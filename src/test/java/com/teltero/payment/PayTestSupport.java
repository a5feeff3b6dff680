package com.teltero.payment;

import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.util.StadiumStrings;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import gameserver.PaymentEndpoints;

/**
 * What the payment tests share: the shop catalogue they give the game-server stand-in (one item of
 * each type), and a wait that lets the Android clock run, so that messages the SDK posts with a
 * delay (shop fetch, unconsumed-order polling) come due as they would on a device.
 */
final class PayTestSupport {
    static final String GEMS = "gems", NO_ADS = "no_ads", VIP = "vip";

    private PayTestSupport() {
    }

    /** Starts the SDK as Unity does, with the catalogue on the server. */
    static JsonObject start() throws Exception {
        PaymentEndpoints.catalogue = Arrays.asList(item(GEMS, StadiumStrings.CONSUME), item(NO_ADS, StadiumStrings.UNCONSUME),
                item(VIP, StadiumStrings.SUBSCRIPTION));
        return UnityHarness.start(UnityHarness.config());
    }

    /** Waits, as a game does before it sells, for the catalogue and for billing's start-up look-ups. */
    static void ready() throws Exception {
        int mark = UnityHarness.count();
        StadiumUnityBridge.getShopItemsAsync();
        await("GET_SHOP_ITEMS_ASYNC_SUCCESS", mark);
        await("GET_SUBSCRIPTION_ITEMS", 0);
    }

    /** Waits for the next Unity message to the method named by a StadiumStringsNext field, running the clock. */
    static JsonObject await(String stringsNextField, int mark) throws Exception {
        String method = (String) StadiumStringsNext.class.getField(stringsNextField).get(null);
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (String[] message : UnityHarness.messagesAfter(mark)) {
                if (message[1].equals(method)) {
                    return JsonParser.parseString(message[2]).getAsJsonObject();
                }
            }
            Thread.sleep(20);
        }
        return UnityHarness.awaitMethod(method, mark);
    }

    private static StadiumShopItem item(String id, String type) {
        return new StadiumShopItem(id, type, "0.99", "USD", "$0.99", 0.99, "0.99",
                Collections.singletonMap(StadiumStrings.GOOGLE, "play." + id));
    }
}
