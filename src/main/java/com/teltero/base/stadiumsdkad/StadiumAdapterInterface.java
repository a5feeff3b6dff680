/*
 * The methods fall into groups: lifecycle (init, onPause, onResume, toggleActivity) and the
 * standard banner's placement, colour and removal. Interstitials and rewards have has/show pairs
 * keyed by a type string. There are setters for one listener per ad kind, app-open control, three
 * native ad display modes, and the collapsible banner's show, create and remove calls. Size
 * queries and mediation name and version complete the set. Only the method signatures are fixed
 * here, so each module defines what the type strings and coordinates mean.
 */
package com.teltero.base.stadiumsdkad;

import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.view.View;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Contract of an ad module. StadiumAndroidSDK finds the implementation by class name and starts it
 * with init; the bridge and Java callers reach it through StadiumAndroidSDK.stadiumgetAdInstance().
 * Collapsible banner sizes are passed as Object so this package stays free of ad SDK types.
 */
public interface StadiumAdapterInterface {
    void init(Activity activity, KPurchaseInfo kPurchaseInfo, StadiumCallback stadiumCallback);

    Map<String, String> getLoadingStatusSummary();

    void hideBanner();

    void removeBanner();

    void showOrReShowBanner(int bannerPosition);

    void setBannerBackGround(int color);

    void setBannerRect(float l, float t, float w, float h);

    void showBannerWithPosition(float l, float t, float w, float h);

    boolean hasInterstitial(String videoType);

    void showInterstitial(String videoType);

    boolean hasReward(String rewardType);

    void showReward(String rewardType);

    void setTelteRoAppOpenAdListener(TelteRoAppOpenAdListener appOpenAdListener);

    void setTelteRoBannerAdListener(TelteRoBannerAdListener bannerAdListener);

    void setTelteRoCollapsibleBannerAdListener(TelteRoCollapsibleBannerAdListener collapsibleBannerAdListener);

    void setTelteRoInterstitialAdListener(TelteRoInterstitialAdListener interstitialListener);

    void setTelteRoRewardedVideoListener(TelteRoRewardedVideoListener videoListener);

    /**
     * The ready callback is set through this listener-style setter, but its type is
     * StadiumAdapterInitCallback.
     */
    void setTelteRoAdvCompletedListener(StadiumAdapterInitCallback initCallback);

    void setAppOpenShowForMoveToForeground(boolean show, float maxRatio);

    void showAppOpenWithTimeout(float timeout);

    void showManualNativeAd(StadiumNativeAdBinder adBinder, TelteRoNativeAdListener listener);

    void showSmallNativeAd(TelteRoNativeAdListener listener);

    void showMediumNativeAd(TelteRoNativeAdListener listener);

    String getMediationType();

    String getMediationVersion();

    void onPause(Context context);

    void onResume(Context context);

    void toggleActivity(Activity activity);

    void showCollapsibleBanner(String adUnitId, float forceWidth, float forceHeight, HashMap<String, String> mediationExtras);

    /**
     * The compiler cannot check size, so callers must pass the size object type that the loaded
     * module expects.
     */
    void showCollapsibleBannerWithAdSize(String adUnitId, float forceWidth, float forceHeight, Object size, HashMap<String, String> mediationExtras);

    void removeCollapsibleBanner();

    /**
     * Unlike the show variants, these return the banner View so the caller places it in its own
     * layout.
     */
    View createCollapsibleBanner(String adUnitId, HashMap<String, String> mediationExtras);

    View createCollapsibleBanner(String adUnitId, Object size, HashMap<String, String> mediationExtras);

    /**
     * android.util.Size exists from API 21, so these three queries need that level.
     */
    Size getCollapsibleBannerSize();

    Size getSmallAdSize();

    Size getMediumAdSize();
}
