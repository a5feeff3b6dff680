/*
 * Drives the Unity bridge's init through its rejection paths and one accepted start, reading each
 * answer as the SDK_INIT_SUCCESS message the harness records after a mark. The order of steps
 * matters. The first init runs before setActivity, then come an empty config and a malformed one.
 * Two back-to-back inits follow, where the second is refused while the first still runs, and last
 * there is an init after success. Between these, the test checks what the accepted start took from
 * the game server's init answer.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start, and the answers the start gives to a start without an activity, an empty config, bad JSON and repeat calls. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnceAndAnswersEveryRejectedCall() throws Exception {
        String config = UnityHarness.encrypt(UnityHarness.config()); // starts the game server before the SDK's HTTP client exists
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Each count() mark is taken just before a call, so await only looks at messages recorded
        // after it and cannot pick up an answer left by an earlier step.
        int mark = UnityHarness.count();
        StadiumUnityBridge.init(config); // before the game has handed over its activity
        JsonObject early = UnityHarness.await("SDK_INIT_SUCCESS", mark);
        assertFalse(early.get(StadiumStringsNext.IS_SUCCESS).getAsBoolean());
        assertTrue(early.toString(), early.get(StadiumStringsNext.MSG).getAsString().startsWith(StadiumStrings.sdk_start_error));
        StadiumUnityBridge.setActivity(activity);

        mark = UnityHarness.count();
        StadiumUnityBridge.init("");
        assertAnswer(false, StadiumStrings.error_config, UnityHarness.await("SDK_INIT_SUCCESS", mark));

        List<String> answers = new ArrayList<>();
        // The "[]" parse failure goes through the SDK entry point with a callback, and that
        // callback answers before the call returns: the list already holds exactly one answer on
        // the next line.
        StadiumAndroidSDK.telteroInitWithString(activity, "[]", (ok, msg) -> answers.add(ok + " " + msg));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("false " + StadiumStrings.resolve_error));

        mark = UnityHarness.count();
        StadiumUnityBridge.init(config);
        StadiumUnityBridge.init(config); // while the first start runs
        assertAnswer(false, StadiumStrings.sdk_initing_skip, UnityHarness.await("SDK_INIT_SUCCESS", mark));
        // The refusal for the second call arrives first. A fresh mark is then taken, so the next
        // await skips that refusal and finds the success from the first call.
        mark = UnityHarness.count();
        assertAnswer(true, StadiumStrings.sdk_start, UnityHarness.await("SDK_INIT_SUCCESS", mark));
        // the game server's init answer was used: the caller's address, and outside the EEA
        assertEquals("127.0.0.1", StadiumAndroidSDK.getClientIp());
        assertFalse(JsonParser.parseString(StadiumUnityBridge.getUMPParameters()).getAsJsonObject()
                .get(StadiumStrings.is_european).getAsBoolean());
        assertFalse(StadiumUnityBridge.isPrivacyOptionsRequired());

        mark = UnityHarness.count();
        StadiumUnityBridge.init(config);
        assertAnswer(true, StadiumStrings.sdk_has_init_skip, UnityHarness.await("SDK_INIT_SUCCESS", mark));
    }

    /**
     * Checks both fields of one init answer. The whole answer is passed as the message of the flag
     * check, so a wrong success flag shows the full reply.
     */
    private static void assertAnswer(boolean success, String msg, JsonObject answer) {
        assertEquals(answer.toString(), success, answer.get(StadiumStringsNext.IS_SUCCESS).getAsBoolean());
        assertEquals(msg, answer.get(StadiumStringsNext.MSG).getAsString());
    }
}
