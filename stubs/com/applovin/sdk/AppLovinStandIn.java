// Not part of AppLovin MAX: the settings and shared work of this program's AppLovin MAX stand-in.
// Every load and show is posted to the main looper, as the real SDK calls back there, so a
// Robolectric test runs them by idling the looper. Tests may make the loads of given ad unit ids
// fail, set the revenue a loaded ad carries, and have a shown full-screen ad clicked once.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLovinStandIn {
    /** Loads of these ad unit ids fail with loadFailCode. */
    public static final Set<String> failingAdUnitIds = ConcurrentHashMap.newKeySet();
    public static volatile int loadFailCode = 204;
    /** Revenue (USD) of each ad the stand-in loads. */
    public static volatile double revenue = 0.0015;
    /** When true, a shown full-screen ad is clicked once between displayed and hidden. */
    public static volatile boolean clickOnShow = false;
    /** Name the loaded ads give as their network. */
    public static final String NETWORK = "AppLovin";

    private AppLovinStandIn() {
    }

    public static boolean loadFails(String adUnitId) {
        return failingAdUnitIds.contains(adUnitId);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Puts the settings back to their defaults. */
    public static void reset() {
        failingAdUnitIds.clear();
        loadFailCode = 204;
        revenue = 0.0015;
        clickOnShow = false;
    }
}
