package com.teltero.ads;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.teltero.UnityHarness;

import org.robolectric.RuntimeEnvironment;

/** Test helper of the ad tests: the start with a device id, which Robolectric's device lacks. */
final class AdTests {
    private AdTests() {
    }

    /** The payment module's shop-items request sends ANDROID_ID as a header and fails without one once the clock moves. */
    static JsonObject start() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "ads-test-device");
        return UnityHarness.start(UnityHarness.config());
    }
}
