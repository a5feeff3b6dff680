package com.teltero.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StadiumStaticInfoTest {
    @Test
    public void staticInfoIsFilledFromTheDevice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StadiumStaticInfo info = new StadiumStaticInfo(activity, "demo");
        JSONObject json = new JSONObject(info.toJson());
        assertEquals("demo", json.getString("gameName"));
        assertEquals(activity.getPackageName(), json.getString("pn"));
        assertEquals("android", json.getString("platform"));
        assertFalse(json.getString("idfa").isEmpty());
        assertEquals(info.idfa, new StadiumStaticInfo(activity, "demo").idfa);
        assertTrue(json.getString("sessionId").startsWith(info.deviceid + "_"));
    }
}
