/*
 * With an empty list of attribution class names, the SDK finds no attribution module and
 * stadiumgetAttrInstance returns null, yet the start still answers with the sdk_start message.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.AttributionClassHolder;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a build without an attribution module, the start still succeeds. */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutAttributionTest {
    @Test
    public void startsWithoutAnAttributionModule() throws Exception {
        AttributionClassHolder.attributionClassNames = new String[0]; // set before the SDK looks for the module
        // start hands back the start's answer object, so its message can be checked without a
        // separate mark and await.
        JsonObject answer = UnityHarness.start(UnityHarness.config());
        assertNull(StadiumAndroidSDK.stadiumgetAttrInstance());
        assertEquals(answer.toString(), StadiumStrings.sdk_start, answer.get(StadiumStringsNext.MSG).getAsString());
    }
}
