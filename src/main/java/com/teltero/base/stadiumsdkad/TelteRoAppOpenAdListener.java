/*
 * Callbacks for app-open ad events, each given the unit id. Load failure and timeout carry no
 * StadiumAdCallbackInfo; loaded, show, click and close do.
 */
package com.teltero.base.stadiumsdkad;

public interface TelteRoAppOpenAdListener {
    void onAppOpenAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onAppOpenAdLoadFailed(String unitId, int errorCode, String errorMsg);

    void onAppOpenAdShow(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onAppOpenAdClick(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onAppOpenAdClose(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onAppOpenAdTimeout(String unitId);
}
