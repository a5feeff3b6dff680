/*
 * Collapsible banner events pass only the unit id, plus an int code and message on load failure;
 * no StadiumAdCallbackInfo is given.
 */
package com.teltero.base.stadiumsdkad;

public interface TelteRoCollapsibleBannerAdListener {
    void onAdLoaded(String unitId);

    void onAdFailedToLoad(String unitId, int errorCode, String errorMsg);

    void onAdImpression(String unitId);

    void onAdClicked(String unitId);

    void onAdOpened(String unitId);

    void onAdClosed(String unitId);
}
