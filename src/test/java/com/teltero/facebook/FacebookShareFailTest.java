/*
 * Runs three Facebook shares through the Unity bridge: one cancelled, one where the dialog returns
 * an error, and one with neither a link nor an image. The first two are completed by
 * FacebookShareTest.answerShare, which opens the share activity and feeds it the given result.
 * Each of those two must produce SHARE_FACEBOOK_ASYNC_FAIL with code -11. The third must start no
 * activity and send no message at all.
 */
package com.teltero.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Facebook share that does not happen: cancel and error fail with -11; no link and no image share nothing. */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareFailTest {
    @Test
    public void cancelErrorAndNothingToShare() throws Exception {
        UnityHarness.start(UnityHarness.config());

        int mark = UnityHarness.count();
        StadiumUnityBridge.shareFacebookAsync("https://example.org/castle", null);
        FacebookShareTest.answerShare(Activity.RESULT_CANCELED, null);
        assertEquals(-11, UnityHarness.await("SHARE_FACEBOOK_ASYNC_FAIL", mark).get("code").getAsInt());

        mark = UnityHarness.count();
        StadiumUnityBridge.shareFacebookAsync(null, FacebookShareTest.PNG);
        // RESULT_OK that carries an EXTRA_ERROR extra still counts as a failure. The error text is
        // expected at the end of the message, after a space.
        FacebookShareTest.answerShare(Activity.RESULT_OK, new Intent().putExtra(ShareDialog.EXTRA_ERROR, "no network"));
        JsonObject error = UnityHarness.await("SHARE_FACEBOOK_ASYNC_FAIL", mark);
        assertEquals(-11, error.get("code").getAsInt());
        assertTrue(error.get("msg").getAsString().endsWith(" no network"));
        // Neither failed share was added to ShareDialog's list of shared content.
        assertTrue(ShareDialog.shared.isEmpty());

        // As the bridge's comment says: no share runs and no event is sent.
        shadowOf(StadiumAndroidSDK.currentActivity).clearNextStartedActivities();
        mark = UnityHarness.count();
        StadiumUnityBridge.shareFacebookAsync(null, null);
        UnityHarness.idle(300);
        assertNull(shadowOf(StadiumAndroidSDK.currentActivity).getNextStartedActivity());
        assertTrue(UnityHarness.messagesAfter(mark).isEmpty());
    }
}
