/*
 * Exercises FirebaseEventLogger directly, without the SDK start, by feeding it revenue amounts and
 * reading FirebaseAnalytics.events through logged. Revenue added before any config fires nothing.
 * Once the config supplies thresholds of 0.1 to 0.5, each crossing fires its adLTV event once,
 * together with total_ads_revenue_001. Changing the stored last date makes the next amount start a
 * new day's total.
 */
package com.teltero.modules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltero.base.other.StadiumOnlineConfig;
import com.teltero.base.other.StadiumOnlineParamPair;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumfirebase.FirebaseEventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** FirebaseEventLogger's revenue rules: no thresholds before the config, half-open crossings, the rolling total, a new day. */
@RunWith(RobolectricTestRunner.class)
public class RevenueThresholdRulesTest {
    @Test
    public void thresholdsFireOncePerCrossingAndRestartOnANewDay() throws Exception {
        FirebaseEventLogger logger = new FirebaseEventLogger();
        logger.stadiuminit(Robolectric.buildActivity(Activity.class).setup().get());

        logger.stadiumincRevenue(0.004);
        // Nothing at all is logged while there is no threshold list, not even
        // total_ads_revenue_001. The 0.004 is still counted, as the 0.104 below shows.
        assertEquals(Collections.emptyList(), logged());

        StadiumOnlineConfig.instance.stadiumfetchSuccess(Collections.singletonList(
                new StadiumOnlineParamPair(StadiumStringsNext.top5price, "0.1,0.2,0.3,0.4,0.5")));
        logger.stadiumincRevenue(0.1);
        // The total goes from 0.004 to 0.104, crossing 0.1 only, so Top10 fires and
        // total_ads_revenue_001 reports the whole 0.104.
        assertEquals(Arrays.asList(StadiumStringsNext.adLTV_OneDay_Top10Percent + " 0.1", StadiumStringsNext.total_ads_revenue_001 + " 0.104"), logged());

        logger.stadiumincRevenue(0.1);
        // The day's total goes from 0.104 to 0.204, crossing 0.2, so Top20 fires.
        // total_ads_revenue_001 reports 0.1 rather than 0.204, so the amount it reports starts
        // again after each report.
        assertEquals(Arrays.asList(StadiumStringsNext.adLTV_OneDay_Top20Percent + " 0.2", StadiumStringsNext.total_ads_revenue_001 + " 0.1"), logged());

        logger.prefs.edit().putString(FirebaseEventLogger.lastDateKey, "an earlier day").commit();
        logger.stadiumincRevenue(0.15);
        // With an earlier date stored, 0.15 starts a fresh day: the total is 0.15, which crosses
        // 0.1 again, so Top10 fires a second time.
        assertEquals(Arrays.asList(StadiumStringsNext.adLTV_OneDay_Top10Percent + " 0.1", StadiumStringsNext.total_ads_revenue_001 + " 0.15"), logged());
        assertEquals(0.15f, logger.prefs.getFloat(FirebaseEventLogger.dateTotalRevenueKey, 0), 1e-6);
    }

    /** The names and values logged since the last call, then forgets them. */
    private static List<String> logged() {
        List<String> logged = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.events) {
            // Values are cast to float so that sums such as 0.1 + 0.004 compare as the short text
            // 0.104 rather than a long double expansion.
            logged.add(event.name + (event.params.containsKey("value") ? " " + (float) event.params.getDouble("value") : ""));
        }
        FirebaseAnalytics.events.clear();
        return logged;
    }
}
