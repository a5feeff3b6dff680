/*
 * Drives the app-open ad through one cycle on request and one on a return to the foreground. After
 * start-up loads it, showAppOpenWithTimeout must produce a show, a close and a fresh load, so an
 * ad is ready again. Then the foreground switch is turned on, and the process lifecycle is pushed
 * through stop, start and resume, which must trigger a show with no direct request.
 */
package com.teltero.ads;

import static com.teltero.UnityHarness.await;
import static com.teltero.UnityHarness.count;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App-open shown on request, and again on returning to the foreground once that is switched on. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void appOpenShowsOnRequestAndOnForeground() throws Exception {
        int mark = count();
        UnityHarness.start(UnityHarness.config());
        await("ON_APP_OPEN_AD_LOADED", mark);

        mark = count();
        StadiumUnityBridge.showAppOpenWithTimeout(1f);
        assertEquals("app-open-unit", await("ON_APP_OPEN_AD_SHOW", mark).get(StadiumStringsNext.UNIT_ID).getAsString());
        await("ON_APP_OPEN_AD_CLOSE", mark);
        await("ON_APP_OPEN_AD_LOADED", mark);

        StadiumAndroidSDK.stadiumgetAdInstance().setAppOpenShowForMoveToForeground(true, 1f);
        // The cast relies on ProcessLifecycleOwner's lifecycle being a LifecycleRegistry, which
        // lets the test send process-level events by hand.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // The mark is taken after ON_STOP, so the awaited show has to come from the ON_START and
        // ON_RESUME pair.
        mark = count();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        await("ON_APP_OPEN_AD_SHOW", mark);
    }
}
