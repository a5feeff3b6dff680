package com.teltero.stadiumandroidsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered once the SDK has started: when another activity comes to the front it becomes the
 * SDK's current activity and the modules are told (stadiumtoggleActivity ignores the same one).
 */
public class ActivitySwitchCallbacks implements Application.ActivityLifecycleCallbacks {
    public ActivitySwitchCallbacks() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StadiumAndroidSDK.stadiumtoggleActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
