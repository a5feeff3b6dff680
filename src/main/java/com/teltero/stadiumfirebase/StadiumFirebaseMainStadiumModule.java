package com.teltero.stadiumfirebase;

import android.app.Activity;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumModule;


/**
 * Entry point of the Firebase module; purchaseInfo and telteRoInfo are not read here.
 */
public class StadiumFirebaseMainStadiumModule implements StadiumModule {

    @Override
    public void stadiuminit(Activity activity, KPurchaseInfo purchaseInfo, StadiumStaticInfo telteRoInfo) {

        // FirebasePushToken and RemoteConfigFetcher both start asynchronous work, so their results can arrive in
        // either order whatever the call order.
        FirebaseEventLogger.instance.stadiuminit(activity);

        FirebasePushToken.instance.stadiuminit(activity);

        RemoteConfigFetcher.instance.stadiuminit(activity); /** 온라인파라미터 */
    }
}
