/*
 * Starts the SDK with an empty config so that init fails, then drives StadiumOnlineConfig by hand
 * with a fetch failure followed by a fetch success. Unity must receive exactly one
 * ONLINE_CONFIG_COMPLETE, marked failed and with no data, so the later success is ignored. A
 * subscriber added afterwards through stadiumgetRemoteConfigAsync must be called at once with that
 * failed result.
 */
package com.teltero.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.other.StadiumOnlineConfig;
import com.teltero.base.other.StadiumOnlineConfigResult;
import com.teltero.base.other.StadiumOnlineParamPair;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The online config is one-shot: a failed fetch still reaches Unity, even when init fails, and nothing replaces it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigRulesTest {
    @Test
    public void failedFetchReachesUnityOnceAndLaterSubscribersGetItAtOnce() throws Exception {
        // The activity is set first so that the empty config is refused as error_config; without
        // an activity, init answers with sdk_start_error instead, as StartTest shows.
        StadiumUnityBridge.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        int mark = UnityHarness.count();
        StadiumUnityBridge.init("");
        JsonObject init = UnityHarness.await("SDK_INIT_SUCCESS", mark);
        assertFalse(init.get(StadiumStringsNext.IS_SUCCESS).getAsBoolean());
        assertEquals(StadiumStrings.error_config, init.get(StadiumStringsNext.MSG).getAsString());

        StadiumOnlineConfig.instance.stadiumfetchFail();
        StadiumOnlineConfig.instance.stadiumfetchSuccess(Collections.singletonList(new StadiumOnlineParamPair("k", "v")));
        JsonObject config = UnityHarness.await("ONLINE_CONFIG_COMPLETE", mark);
        assertFalse(config.get("success").getAsBoolean());
        assertEquals(0, config.getAsJsonArray("data").size());
        assertEquals(1, UnityHarness.messagesAfter(mark).stream()
                .filter(m -> m[1].equals(StadiumStringsNext.ONLINE_CONFIG_COMPLETE)).count());

        StadiumOnlineConfigResult[] late = new StadiumOnlineConfigResult[1];
        StadiumOnlineConfig.instance.stadiumgetRemoteConfigAsync(result -> late[0] = result);
        // late[0] is read right after the call with no wait, so the callback must already have
        // run.
        assertFalse(late[0].stadiumisSuccess());
    }
}
