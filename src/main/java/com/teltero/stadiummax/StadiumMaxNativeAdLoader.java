/*
 * Loads AppLovin MAX native ads and turns each MAX event into analytics events plus calls on an
 * optional TelteRoNativeAdListener. The constructor converts two fixed dp sizes to pixels and
 * marks the loader initialized. loadNativeAd then validates its input, creates a fresh
 * MaxNativeAdLoader, attaches revenue and native-ad listeners that capture the caller's listener,
 * and starts the load. When an ad loads, its view is wrapped in a StadiumNativeAdView that is
 * sized by which configured unit id served it, and the wrapper is handed to the caller through
 * onNativeAdShow.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.teltero.base.log.LogEvents;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.StadiumNativeAdView;
import com.teltero.base.stadiumsdkad.TelteRoNativeAdListener;
import com.teltero.base.util.StadiumStringsNext;

/**
 * 네이티브 광고 로더 클래스
 */
public class StadiumMaxNativeAdLoader {

    /**
     * 광고 종류
     */
    public String adType = StadiumStringsNext.native_ad_type;

    /**
     * 배너 배경 사이즈 (픽셀 기준)
     */
    public Size bannerSize = null;

    /**
     * 네이티브 큰 배너 사이즈 (픽셀 기준)
     */
    public Size mediumRectSize = null;

    /**
     * 배너 광고 유닛 아이디
     */
    public String bannerAdUnitId;

    /**
     * 큰 배너 광고 유닛 아이디
     */
    public String mediumAdUnitId;

    /**
     * 백업 광고 유닛 아이디
     */
    public String fallbackAdUnitId;

    /**
     * 액티비티
     */
    public Activity activity;

    /**
     * 어댑터
     */
    public StadiumMaxAdapter adapter;

    /**
     * 초기화 되었는지 여부
     */
    public volatile boolean initialized = false;


    /**
     * StadiumMaxNativeAdLoader 생성자
     *
     * @param activity
     * 액티비티
     * @param adapter
     * 어댑터
     * @param bannerAdUnitId
     * 배너 광고 유닛 아이디
     * @param mediumAdUnitId
     * 큰 배너 광고 유닛 아이디
     * @param fallbackAdUnitId
     * 백업 광고 유닛 아이디
     */
    public StadiumMaxNativeAdLoader(@NonNull Activity activity, @NonNull StadiumMaxAdapter adapter,
                                    @NonNull String bannerAdUnitId, @NonNull String mediumAdUnitId,
                                    @NonNull String fallbackAdUnitId) {

        // The unit ids stored here are compared with each loaded ad's unit id to choose the
        // wrapper size.
        this.activity = activity;
        this.adapter = adapter;

        this.bannerAdUnitId = bannerAdUnitId;
        this.mediumAdUnitId = mediumAdUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;

        // The banner is 320+40 = 360 dp wide and 50+70 = 120 dp tall, and the medium rectangle is
        // 300 by 250 dp. At density 3.0 these become 1080x360 px and 900x750 px.
        this.bannerSize = new Size(this.dpToPx(activity, 320 + 40), this.dpToPx(activity,50 + 70));
        this.mediumRectSize = new Size(this.dpToPx(activity, 300), this.dpToPx(activity, 250));

        // Written last to the volatile field, so a thread that reads true also sees the fields
        // assigned above.
        this.initialized = true;

    }

    /**
     * 네이티브 광고를 로드하는 메서드 입니다.
     *
     * @param adUnitId
     * 광고 유닛 아이디
     * @param nativeContainerView
     * 광고 로딩 및 디스플레이를 위한 MaxNativeAdView 클래스의 인스턴스
     * @param adListener
     * 광고 이벤트에 대한 콜백 리스너
     */
    public void loadNativeAd(@NonNull String adUnitId, @Nullable MaxNativeAdView nativeContainerView,
                             @Nullable TelteRoNativeAdListener adListener) {

        // Failure here is reported through the listener with code 400 rather than by throwing, and
        // no analytics event is sent.
        if (!this.initialized) {

            // 초기화를 진행하세요!
            String message = StadiumStringsNext.please_initialize_first;

            Log.e(StadiumStringsNext.stadiumMAX_LOG_TAG, message);

            if (adListener != null) {

                adListener.onNativeAdLoadFailed(
                        adUnitId,
                        400,
                        message
                );

            }

            return;

        }

        // A null or empty unit id is echoed back unchanged in the 400 failure callback.
        if (adUnitId == null || adUnitId.length() <= 0) {

            String message = StadiumStringsNext.adUnitId_cannot_be_empty;

            Log.e(StadiumStringsNext.stadiumMAX_LOG_TAG, message);

            if (adListener != null) {

                adListener.onNativeAdLoadFailed(
                        adUnitId,
                        400,
                        message
                );

            }

            return;

        }

        // A new MaxNativeAdLoader is created on every call, so each load has its own listeners
        // bound to this call's adListener.
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, this.activity);

        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {

            @Override
            public void onAdRevenuePaid(MaxAd ad) {

                // Taken from the paid ad and shadows the method parameter; the same pattern
                // repeats in the callbacks below.
                String adUnitId = ad.getAdUnitId();

                Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,
                        StadiumMaxNativeAdLoader.this.adType + " onAdRevenuePaid " + adUnitId);

                if (adListener != null) {

                    StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
                    adListener.onNativeAdRevenuePaid(adUnitId, info);

                }

            }

        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd advertisement) {

                // The served ad's unit id, not the requested one, is what selects the wrapper size
                // further down.
                String adUnitId = advertisement.getAdUnitId();

                // A loaded ad without a view is reported to the caller as a 400 failure, with no
                // load analytics sent.
                if (nativeAdView == null) {

                    String message = StadiumStringsNext.load_native_ad_failed_null_view;

                    if (adListener != null) {

                        adListener.onNativeAdLoadFailed(
                                adUnitId,
                                400,
                                message
                        );

                    }

                    return;

                }

                // This one mapped info object is reused for the load, show and onNativeAdShow
                // callbacks.
                StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(advertisement);

                Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,
                        StadiumMaxNativeAdLoader.this.adType + " onNativeAdLoaded " + adUnitId);

                // The load analytics event is sent even when no listener was supplied.
                LogEvents.stadiumLogAdLoad(StadiumMaxNativeAdLoader.this.adapter.getMediationType(),
                        StadiumMaxNativeAdLoader.this.adType, adUnitId);

                if (adListener != null) {

                    adListener.onNativeAdLoaded(adUnitId, info);

                }

                // The wrapper receives the loader and the ad, and it is built even when there is
                // no listener to receive it.
                StadiumNativeAdView stadiumNativeAdView =
                        new StadiumNativeAdView(
                                StadiumMaxNativeAdLoader.this.activity, nativeAdLoader, advertisement
                        );

                // View.post defers the show analytics event. For a wrapper that is not yet
                // attached, Android holds the runnable until attachment, so the event fires after
                // the caller places the view.
                stadiumNativeAdView.post(new Runnable() {

                    @Override
                    public void run() {

                        Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,
                                StadiumMaxNativeAdLoader.this.adType + " onNativeAdShow " + adUnitId);

                        LogEvents.stadiumLogAdShow(
                                StadiumMaxNativeAdLoader.this.adapter.getMediationType(),
                                StadiumMaxNativeAdLoader.this.adType, adUnitId, info
                        );

                    }

                });

                // The native view is placed into the wrapper only when a listener exists to take
                // it.
                if (adListener != null) {

                    ViewGroup.LayoutParams layoutParams = null;

                    // A served unit id matching the banner unit gets the 360x120 dp pixel size.
                    if (adUnitId.equals(StadiumMaxNativeAdLoader.this.bannerAdUnitId)) {

                        layoutParams =
                                new ViewGroup.LayoutParams(
                                        StadiumMaxNativeAdLoader.this.bannerSize.getWidth(),
                                        StadiumMaxNativeAdLoader.this.bannerSize.getHeight()
                                );

                    }

                    else if (adUnitId.equals(StadiumMaxNativeAdLoader.this.mediumAdUnitId)) {

                        layoutParams =
                                new ViewGroup.LayoutParams(
                                        StadiumMaxNativeAdLoader.this.mediumRectSize.getWidth(),
                                        StadiumMaxNativeAdLoader.this.mediumRectSize.getHeight()
                                );

                        // Only the medium-rectangle wrapper gets a blue background.
                        stadiumNativeAdView.setBackgroundColor(Color.BLUE);
                    }

                    // Any other unit id gets no explicit size, so the native view is added with
                    // default params and sizing is left to the caller.
                    if (layoutParams == null) {

                        stadiumNativeAdView.addView(nativeAdView);

                    }

                    else {

                        // The wrapper and the child receive the same pixel size, so the wrapper
                        // fits the ad exactly.
                        stadiumNativeAdView
                                .setLayoutParams(new ViewGroup
                                        .LayoutParams(layoutParams.width, layoutParams.height));

                        stadiumNativeAdView.addView(nativeAdView, layoutParams);

                    }

                    // Called once the wrapper is assembled but before it is attached; the caller
                    // is expected to add it to a layout.
                    adListener.onNativeAdShow(adUnitId, info, stadiumNativeAdView);

                }

            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                Log.d(
                        StadiumStringsNext.stadiumMAX_LOG_TAG,
                        StadiumMaxNativeAdLoader.this.adType + " onNativeAdLoadFailed " + adUnitId +
                                " " + error.getCode() + " " + error.getMessage()
                );

                // The failure code is sent to analytics as a decimal string before being forwarded
                // as an int.
                LogEvents.stadiumLogAdLoadFail(
                        StadiumMaxNativeAdLoader.this.adapter.getMediationType(),
                        StadiumMaxNativeAdLoader.this.adType, adUnitId,
                        Integer.toString(error.getCode()), error.getMessage()
                );

                if (adListener != null) {

                    adListener.onNativeAdLoadFailed(adUnitId, error.getCode(), error.getMessage());

                }

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

                String adUnitId = ad.getAdUnitId();

                Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,
                        StadiumMaxNativeAdLoader.this.adType + " onNativeAdClicked " + adUnitId);

                // Unlike the revenue and expiry callbacks, the click info is built even without a
                // listener, because the analytics event needs it.
                StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

                LogEvents.stadiumLogAdClick(
                        StadiumMaxNativeAdLoader.this.adapter.getMediationType(),
                        StadiumMaxNativeAdLoader.this.adType, adUnitId, info
                );

                if (adListener != null) {

                    adListener.onNativeAdClicked(adUnitId, info);

                }

            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {

                // Expiry is only logged and forwarded; no analytics event is sent.
                String adUnitId = ad.getAdUnitId();

                Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,
                        StadiumMaxNativeAdLoader.this.adType + " onNativeAdExpired " + adUnitId);

                if (adListener != null) {

                    StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
                    adListener.onNativeAdExpired(adUnitId, info);

                }

            }

        });

        // 광고 로딩 메서드 호출
        if (nativeContainerView == null) {

            // Without a container the loader's parameterless load is used; otherwise the caller's
            // MaxNativeAdView is passed in to be rendered into.
            nativeAdLoader.loadAd();

        }

        else {

            nativeAdLoader.loadAd(nativeContainerView);

        }

    }

    /**
     * dip를 픽셀로 변환하는 메서드 입니다.
     */
    public final int dpToPx(@NonNull Context context, int dp) {

        // Scales dp by the display density and rounds to the nearest pixel. For example, 300 dp at
        // density 2.625 gives 787.5, which rounds to 788 px.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);

    }

}
