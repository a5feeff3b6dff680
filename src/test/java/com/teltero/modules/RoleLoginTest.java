package com.teltero.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.adjust.sdk.Adjust;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;
import com.teltero.stadiumuserpayment.StadiumUserPaymentSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** A role login made before attribution is known waits for it, then reaches the payment module. */
@RunWith(RobolectricTestRunner.class)
public class RoleLoginTest {
    @Test
    public void roleLoginWaitsForAttributionThenReachesPayment() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int mark = UnityHarness.count();
        StadiumUnityBridge.setActivity(activity);
        StadiumUnityBridge.init(UnityHarness.encrypt(UnityHarness.config()));
        // Adjust answers after its server round trip; here its answer is held back until the start is done.
        Runnable adjustAnswer = holdAdjustAnswer();
        UnityHarness.await("SDK_INIT_SUCCESS", mark);
        assertNull(StadiumAndroidSDK.stadiumgetAttrInstance().getAttributionInfo());

        StadiumUnityBridge.uploadRoleLogin("role-1", "Hero", "server-1", "Server One");
        UnityHarness.idle(200);
        assertEquals(0, roleLoginsSeenByPayment());

        new Handler(Looper.getMainLooper()).post(adjustAnswer);
        UnityHarness.await("SET_ATTRIBUTION_INFO", mark);
        UnityHarness.idle(200);
        // Not logged in to the game server, so the payment module's role login stops at its login check.
        assertEquals(1, roleLoginsSeenByPayment());
    }

    private static long roleLoginsSeenByPayment() {
        return ShadowLog.getLogsForTag(StadiumUserPaymentSDK.logTag).stream()
                .filter(log -> StadiumStrings.client_has_not_login.equals(log.msg)).count();
    }

    /** Runs main-looper tasks one by one until the Adjust stand-in has queued its answer, and takes that answer out. */
    private static Runnable holdAdjustAnswer() throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (Adjust.config == null && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            Runnable callback = m.getCallback();
            if (callback != null && callback.getClass().getName().startsWith(Adjust.class.getName())) {
                m.getTarget().removeCallbacks(callback);
                return callback;
            }
        }
        throw new AssertionError("the Adjust answer was not queued");
    }
}
