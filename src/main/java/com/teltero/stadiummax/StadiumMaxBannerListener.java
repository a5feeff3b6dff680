/*
 * Builds a Google Ad Manager banner view for the given ad unit and requests an ad for it. The
 * banner is sized either from an AdSize the caller passes in or from an anchored adaptive size
 * based on the full screen width. Any macro entries are sent as AdMob network extras, and the view
 * can optionally be placed at pixel coordinates on the activity's content root. Each
 * createBannerView call overwrites the shared adUnitId, adSize and adView fields, so the ad
 * callbacks and StadiumMaxBannerRemover always work on the most recent banner. The callbacks log
 * each event, send click and load-failure analytics, and forward the event to the adapter's
 * collapsible banner listener when one is registered.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.teltero.base.StadiumAdTypes;
import com.teltero.base.log.LogEvents;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;
import java.util.Map;

/**
 * 콜랩서블 배너 광고 리스너 클래스
 */
public class StadiumMaxBannerListener extends AdListener {

    /**
     * Mutable public state: the constructor sets activity and adapter, and createBannerView
     * refreshes the rest on every call.
     */
    public Activity activity = null;
    public StadiumMaxAdapter adapter = null;
    /**
     * Holds the view from the latest createBannerView call, and StadiumMaxBannerRemover reads it
     * to detach the banner.
     */
    public AdManagerAdView adView = null;
    public AdSize adSize = null;
    public String adType = StadiumAdTypes.stadiumAD_TYPE_BANNER;
    /**
     * Stays null until createBannerView runs, so any callback that fires before then reports a
     * null unit id.
     */
    public String adUnitId = null;

    public StadiumMaxBannerListener(@NonNull Activity activity, @NonNull StadiumMaxAdapter adapter) {

        this.activity = activity;
        this.adapter = adapter;

    }

    /**
     * Converts the full display width from pixels to dp with no margin. For example, 1080 px at
     * density 2.75 gives 392.7, which truncates to 392 dp, and that width is passed to the
     * anchored adaptive size for the current orientation.
     */
    public final AdSize getAdaptiveAdSize(@NonNull Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = outMetrics.widthPixels;

        float adWidthPixels = widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        // 광고 클릭 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdClicked, adType)
        );
        // AdListener's click callback carries no ad data, so the analytics info is filled with
        // revenue 0.0, empty network and placement, and only the stored unit id.
        LogEvents.stadiumLogAdClick(adapter.getMediationType(), adType, adUnitId, new StadiumAdCallbackInfo(0.0, "", "", adUnitId));

        // Forwarding happens only when the adapter has a collapsible banner listener, and it
        // passes the unit id saved by the latest createBannerView call.
        if (adapter.getTelteRoCollapsibleBannerAdListener() != null) {
            adapter.getTelteRoCollapsibleBannerAdListener().onAdClicked(adUnitId);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        // 광고 닫힘 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdClosed, adType)
        );

        if (adapter.getTelteRoCollapsibleBannerAdListener() != null) {
            adapter.getTelteRoCollapsibleBannerAdListener().onAdClosed(adUnitId);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);

        // 광고 로딩 실패 시 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdFailedToLoad, adType, error.getCode(), error.getMessage())
        );
        // The numeric error code is sent to analytics as a decimal string alongside the message.
        LogEvents.stadiumLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());

        if (adapter.getTelteRoCollapsibleBannerAdListener() != null) {

            adapter.getTelteRoCollapsibleBannerAdListener().onAdFailedToLoad(
                    adUnitId,
                    error.getCode(),
                    error.getMessage()
            );

        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        // 광고 노출 시 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdImpression, adType)
        );

        if (adapter.getTelteRoCollapsibleBannerAdListener() != null) {
            adapter.getTelteRoCollapsibleBannerAdListener().onAdImpression(adUnitId);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // 광고 로딩 성공 시 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdLoaded, adType)
        );

        if (adapter.getTelteRoCollapsibleBannerAdListener() != null) {
            adapter.getTelteRoCollapsibleBannerAdListener().onAdLoaded(adUnitId);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

        // 광고 열림 시 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdOpened, adType)
        );

        // Sets the adapter's one-time app-open block flag before the listener hears about the
        // open.
        if (adapter != null) {
            adapter.setAppOpenAdsBlockOnce(true);
        }

        if (adapter.getTelteRoCollapsibleBannerAdListener() != null) {
            adapter.getTelteRoCollapsibleBannerAdListener().onAdOpened(adUnitId);
        }
    }

    /**
     * The swipe-gesture click is only logged; it is neither forwarded nor sent to analytics.
     */
    @Override
    public void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();

        // 광고 스와이프 제스처 클릭 콜백
        Log.d("StadiumMax",
                String.format(StadiumStringsNext.collapsible_onAdSwipeGestureClicked, adType)
        );
    }

    /**
     * 배너 광고를 지정된 위치에 표시하는 메서드 입니다.
     */
    public void showBannerAt(@NonNull String adUnitId, float x, float y,
                             @Nullable final Object object,
                             @NonNull final HashMap<String, String> macroDictionary) {

        // The banner is created, and its load requested, before the null check below, so a missing
        // content root still starts a request but attaches nothing.
        ViewGroup rootView = activity.findViewById(android.R.id.content);

        View bannerView = createBannerView(adUnitId, object, macroDictionary);

        if (rootView == null || bannerView == null) {
            return;
        }

        // 배너 광고를 설정 된 곳에 위치 하도록 처리 함
        bannerView.setX(x);
        // These are pixel positions relative to the content root.
        bannerView.setY(y);

        // Added without explicit layout params, so the root's default params apply.
        rootView.addView(bannerView);

    }

    /**
     * 배너 광고 뷰 생성하는 메서드 입니다.
     */
    @Nullable
    public View createBannerView(@NonNull String adUnitId,
                                 @Nullable final Object object,
                                 @NonNull final HashMap<String, String> macroDictionary) {

        View resultContainer = null;

        // 배너 광고 설정을 처리 함
        Log.i("StadiumMax",
                String.format(StadiumStringsNext.show_collapsible_banner, adUnitId)
        );

        // 콜백에서 사용할 광고 유닛 아이디를 저장한다
        this.adUnitId = adUnitId;

        // Width and height are read only so they can be logged.
        int width, height;

        // This local shadows the adSize field and is copied into it after being chosen.
        AdSize adSize;

        // 배너 사이즈를 결정하는 부분을 처리 함
        if (object instanceof AdSize) {

            // 직접 값을 매핑 한 경우
            adSize = (AdSize) object;

        }

        else {

            // 값이 매핑 되어 있지 않은 경우
            adSize = getAdaptiveAdSize(this.activity);

        }

        width = adSize.getWidth();
        height = adSize.getHeight();

        // 광고 사이즈 백업
        this.adSize = adSize;

        Log.i("StadiumMax",
                String.format(StadiumStringsNext.show_collapsible_banner_size, width, height)
        );

        // 광고 구글 매니저 뷰 생성
        this.adView = new AdManagerAdView(activity);
        // The unit id and size are set before loadAd, which needs both to be in place.
        this.adView.setAdUnitId(adUnitId);

        // 광고 사이즈 설정
        this.adView.setAdSize(adSize);

        // The bundle stays null when the macro map is empty, and a null bundle produces a plain
        // request with no network extras.
        Bundle bundle = null;

        // 네트워크 추가 파라미터를 번들에 담는다
        for (Map.Entry<String, String> entry : macroDictionary.entrySet()) {

            if (bundle == null) {
                bundle = new Bundle();
            }

            // Each map entry becomes one string extra under the same key.
            bundle.putString(entry.getKey(), entry.getValue());

        }

        AdRequest adRequest;

        if (bundle == null) {

            adRequest = new AdRequest.Builder().build();

        }

        else {

            // The extras are registered against AdMobAdapter. The view then sets this object as
            // its listener before loadAd, so every load callback reaches it.
            adRequest = new AdRequest
                    .Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                    .build();

        }

        // 광고 이벤트 리스너로 자신을 등록
        this.adView.setAdListener(this);

        // 광고 요청
        this.adView.loadAd(adRequest);

        // 반환 처리 중
        if (this.adView != null) {

            // adView was assigned just above, so this branch always runs. The view is returned at
            // once while the ad keeps loading asynchronously.
            resultContainer = this.adView;

        }

        return resultContainer;

    }

}
