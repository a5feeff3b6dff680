/*
 * Banner ad events by unit id. Only the load failure gets an int code and message in place of
 * StadiumAdCallbackInfo.
 */
package com.teltero.base.stadiumsdkad;

public interface TelteRoBannerAdListener {
    void onAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onAdLoadFailed(String unitId, int errorCode, String errorMsg);

    void onAdImpress(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onAdClick(String unitId, StadiumAdCallbackInfo callbackInfo);
}
