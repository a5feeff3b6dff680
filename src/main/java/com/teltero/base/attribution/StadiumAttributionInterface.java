/*
 * Contract for an attribution provider. It covers initialisation with an activity and
 * configuration objects, lifecycle forwarding through onResume and onPause, access to the latest
 * attribution result, and the provider's type, version and id strings.
 */
package com.teltero.base.attribution;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumStaticInfo;

import java.util.HashMap;

public interface StadiumAttributionInterface {
    void init(Activity activity,
              StadiumStaticInfo stadiumStaticInfo,
              KPurchaseInfo KPurchaseInfo);

    void toggleActivity(Activity activity);

    void setStadiumAttributionCallback(StadiumAttributionCallback stadiumAttributionCallback);

    /**
     * In StadiumBaseAttribution, handlers added here are sent Message objects that carry the
     * attribution info.
     */
    void stadiumregisterAttributionChangeHandler(Handler attributionHandler);

    void onResume(Context context);

    void onPause(Context context);

    StadiumAttributionInfo getAttributionInfo();

    String getAttributionVersion();

    String getAttributionType();

    String getAttributionId();

    void setGoogleDMA(HashMap<String, Object> googleDMA);
}
