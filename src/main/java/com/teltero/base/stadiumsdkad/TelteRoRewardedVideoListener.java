/*
 * Rewarded video events by unit id. The two failures carry a code and a message; loaded, play
 * start, clicked, closed and reward carry StadiumAdCallbackInfo.
 */
package com.teltero.base.stadiumsdkad;

public interface TelteRoRewardedVideoListener {
    void onRewardedVideoAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo);

    /**
     * This load failure takes an int code.
     */
    void onRewardedVideoAdLoadFailed(String unitId, int code, String message);

    void onRewardedVideoAdPlayStart(String unitId, StadiumAdCallbackInfo callbackInfo);

    /** The error code is passed as a string here, unlike the load failure. */
    void onRewardedVideoAdPlayFail(String unitId, String errorCode, String errorMsg);

    void onRewardedVideoAdPlayClicked(String unitId, StadiumAdCallbackInfo callbackInfo);

    void onRewardedVideoAdPlayClosed(String unitId, StadiumAdCallbackInfo callbackInfo);

    /**
     * Granting the reward is a separate event from onRewardedVideoAdPlayClosed, with its own info
     * object.
     */
    void onReward(String unitId, StadiumAdCallbackInfo callbackInfo);
}
