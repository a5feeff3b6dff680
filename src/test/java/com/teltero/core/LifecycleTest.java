/*
 * Starts the SDK and checks two lifecycle paths. Pause and resume sent through the bridge must
 * reach Adjust in that order. A second activity built and resumed with Robolectric must be handed
 * to the user payment module and end up with exactly one MaxAdView banner, which countBanners
 * finds at any depth of its content view tree.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.ads.MaxAdView;
import com.teltero.UnityHarness;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;
import com.teltero.stadiumuserpayment.StadiumUserPaymentSDK;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Pause/resume reach the modules, and another resumed activity is handed to them. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void forwardsPauseResumeAndTheActivitySwitch() throws Exception {
        // a device always has an android id; Robolectric leaves it unset and the payment module's requests need it
        UnityHarness.start(UnityHarness.config());
        UnityHarness.idle(500);
        // Clearing after the 500 ms idle drops any session calls made during start-up, so the list
        // holds only the two from the calls below.
        Adjust.sessionCalls.clear();
        StadiumUnityBridge.onPause();
        StadiumUnityBridge.onResume();
        assertEquals(Arrays.asList("onPause", "onResume"), Adjust.sessionCalls);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // No explicit switch is made: setup() takes the new activity through create, start and
        // resume, and the idle lets the SDK's reaction run before the checks.
        UnityHarness.idle(500);
        assertSame(next, ((StadiumUserPaymentSDK) StadiumAndroidSDK.stadiumgetUserPaymentInterface()).activity);
        assertEquals(1, countBanners(next.findViewById(android.R.id.content)));
    }

    /**
     * Stops at a MaxAdView without looking inside it, so a banner counts once. Any other leaf view
     * adds 0.
     */
    private static int countBanners(View view) {
        if (view instanceof MaxAdView) {
            return 1;
        }
        int found = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += countBanners(((ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }
}
