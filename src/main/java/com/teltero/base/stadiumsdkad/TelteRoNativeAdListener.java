/*
 * Native ad events by unit id. Only the load failure lacks StadiumAdCallbackInfo, and
 * onNativeAdShow also passes the StadiumNativeAdView that holds the loaded ad.
 */
package com.teltero.base.stadiumsdkad;

public interface TelteRoNativeAdListener {
    void onNativeAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onNativeAdLoadFailed(String unitId, int errorCode, String errorMsg);

    void onNativeAdShow(String unitId, StadiumAdCallbackInfo callbackInfo, StadiumNativeAdView adView);

    void onNativeAdClicked(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onNativeAdExpired(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onNativeAdRevenuePaid(String unitId, StadiumAdCallbackInfo callbackInfo);
}
