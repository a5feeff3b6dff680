/*
 * Interstitial events by unit id. Load and play failures carry an int code and a message, while
 * loaded, show, click and close carry StadiumAdCallbackInfo.
 */
package com.teltero.base.stadiumsdkad;

public interface TelteRoInterstitialAdListener {
    void onInterstitialAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onInterstitialAdLoadFailed(String unitId, int errorCode, String errorMsg);

    void onInterstitialAdShow(String unitId, StadiumAdCallbackInfo callbackInfo);

    /**
     * Play failure is reported on its own, separate from load failure, after a show was attempted.
     */
    void onInterstitialAdPlayFail(String unitId, int errorCode, String errorMsg);

    void onInterstitialAdClick(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onInterstitialAdClose(String unitId, StadiumAdCallbackInfo callbackInfo);
}
