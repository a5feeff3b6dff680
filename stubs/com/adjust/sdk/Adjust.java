// Stand-in for the Adjust SDK entry point (the vendor SDK is not part of this program and its
// servers may not be called). onCreate makes this install's attribution locally: organic, with an
// adid made once per install and kept in SharedPreferences. It posts onAttributionChanged once on
// the main looper; getAttribution() returns the attribution from then on. Tracked events, third-party
// sharing settings and the session calls are kept in order for tests to read.
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Adjust {
    /** AdjustEvent and AdjustThirdPartySharing objects, in the order they were tracked. */
    public static final List<Object> tracked = Collections.synchronizedList(new ArrayList<>());
    /** "onResume" / "onPause", in call order. */
    public static final List<String> sessionCalls = Collections.synchronizedList(new ArrayList<>());
    public static volatile AdjustConfig config;

    private static final String PREFS = "adjust_standin";
    private static final String ADID_KEY = "adid";
    private static volatile AdjustAttribution attribution;

    public static void onCreate(final AdjustConfig adjustConfig) {
        config = adjustConfig;
        attribution = null;
        SharedPreferences prefs = adjustConfig.context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String adid = prefs.getString(ADID_KEY, null);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(ADID_KEY, adid).commit();
        }
        final AdjustAttribution made = new AdjustAttribution();
        made.trackerName = "Organic";
        made.network = "Organic";
        made.adid = adid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                attribution = made;
                if (adjustConfig.onAttributionChangedListener != null) {
                    adjustConfig.onAttributionChangedListener.onAttributionChanged(made);
                }
            }
        });
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void onResume() {
        sessionCalls.add("onResume");
    }

    public static void onPause() {
        sessionCalls.add("onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        tracked.add(event);
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        tracked.add(sharing);
    }
}
