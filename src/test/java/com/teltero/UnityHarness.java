package com.teltero;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import gameserver.GameServer;

/** Does Unity's part in tests: builds the start config, starts the SDK and reads what Unity receives. */
public final class UnityHarness {
    private UnityHarness() {
    }

    /** A start config for every module, pointing at the game-server stand-in. */
    public static KPurchaseInfo config() throws Exception {
        KPurchaseInfo info = new KPurchaseInfo();
        info.gameUrl = GameServer.start().gameUrl();
        info.dataUpdateUrl = info.gameUrl;
        info.dataUpdateProject = "demo-project";
        info.androidTopOnKey = "max-sdk-key";
        info.androidTopOnAppid = "max-app";
        info.androidToponAppOpenPlacementId = "app-open-unit";
        info.androidToponRewardPlacementId = "reward-unit";
        info.androidToponInterstitialPlacementId = "interstitial-unit";
        info.androidToponBannePlacementId = "banner-unit";
        info.androidToponNativeSmallPlacementId = "native-small-unit";
        info.androidToponNativeMediumPlacementId = "native-medium-unit";
        info.androidToponNativeManualPlacementId = "native-manual-unit";
        info.androidAdjustAppkey = "adjust-app-token";
        info.androidAdjustGameStart = "ev-game-start";
        info.androidAdjustRegister = "ev-register";
        info.androidAdjustLogin = "ev-login";
        info.androidAdjustAddToCart = "ev-add-to-cart";
        info.androidAdjustInitCheckout = "ev-init-checkout";
        info.androidAdjustPurchase = "ev-purchase";
        info.androidAdjustSubscription = "ev-subscription";
        return info;
    }

    /** The config as the game hands it over: AES with the SDK's own key field, then Base64. */
    public static String encrypt(KPurchaseInfo info) throws Exception {
        byte[] key = StadiumStrings.stadium_decrypt_key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] encrypted = cipher.doFinal(new Gson().toJson(info).getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Unity's start: setActivity, then init with the encrypted config. Returns the SDK_INIT_SUCCESS payload.
     * A device has an ANDROID_ID; Robolectric's has none until one is set.
     */
    public static JsonObject start(KPurchaseInfo info) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int mark = count();
        StadiumUnityBridge.setActivity(activity);
        StadiumUnityBridge.init(encrypt(info));
        return await("SDK_INIT_SUCCESS", mark);
    }

    public static int count() {
        synchronized (UnityPlayer.messages) {
            return UnityPlayer.messages.size();
        }
    }

    /** Waits, running the main looper, for the first message to the method named by a StadiumStringsNext field after mark. */
    public static JsonObject await(String stringsNextField, int mark) throws Exception {
        String method = (String) com.teltero.base.util.StadiumStringsNext.class.getField(stringsNextField).get(null);
        return awaitMethod(method, mark);
    }

    public static JsonObject awaitMethod(String method, int mark) throws Exception {
        String[] found = awaitMessage(m -> m[1].equals(method), mark);
        return JsonParser.parseString(found[2]).getAsJsonObject();
    }

    /** Waits up to 20 s, running the main looper, for a message after mark that matches. */
    public static String[] awaitMessage(Predicate<String[]> match, int mark) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (String[] message : messagesAfter(mark)) {
                if (match.test(message)) {
                    return message;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no such Unity message; received: " + describe(messagesAfter(mark)));
    }

    public static List<String[]> messagesAfter(int mark) {
        synchronized (UnityPlayer.messages) {
            return new ArrayList<>(UnityPlayer.messages.subList(mark, UnityPlayer.messages.size()));
        }
    }

    /** Runs the main looper for a while, for work that other threads post to it. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String describe(List<String[]> messages) {
        StringBuilder text = new StringBuilder();
        for (String[] message : messages) {
            text.append('\n').append(message[1]).append(' ').append(message[2]);
        }
        return text.toString();
    }
}
