/*
 * Adapts the AppLovin MAX SDK to the StadiumAdapterInterface used by the rest of the app. init
 * starts the SDK, and its completion listener builds one controller per ad format whose placement
 * id is set: app open, rewarded, interstitial, banner, native and collapsible banner. The public
 * methods then route show/has/size queries to those controllers and return false, null or nothing
 * while a controller is missing. Banner and app-open settings made before init finishes are kept
 * in fields and handed to the controllers when they are built. toggleActivity moves the
 * controllers onto a new foreground activity.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumCallback;
import com.teltero.base.StadiumUtils;
import com.teltero.base.stadiumsdkad.StadiumAdapterInitCallback;
import com.teltero.base.stadiumsdkad.StadiumAdapterInterface;
import com.teltero.base.stadiumsdkad.StadiumNativeAdBinder;
import com.teltero.base.stadiumsdkad.TelteRoAppOpenAdListener;
import com.teltero.base.stadiumsdkad.TelteRoBannerAdListener;
import com.teltero.base.stadiumsdkad.TelteRoCollapsibleBannerAdListener;
import com.teltero.base.stadiumsdkad.TelteRoInterstitialAdListener;
import com.teltero.base.stadiumsdkad.TelteRoNativeAdListener;
import com.teltero.base.stadiumsdkad.TelteRoRewardedVideoListener;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumProFactory;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SDK instance, the per-format controllers and the listeners they report to. Each
 * controller is null until the SDK init listener creates it, and only if its placement id is set.
 */
public class StadiumMaxAdapter implements StadiumAdapterInterface {
    /**
     * Notified after stadiumCallback once the SDK init listener has built every controller.
     */
    public StadiumAdapterInitCallback initCallback = null;
    public TelteRoAppOpenAdListener appOpenAdListener;
    public TelteRoBannerAdListener bannerAdListener;
    public TelteRoCollapsibleBannerAdListener collapsibleBannerAdListener;
    public TelteRoInterstitialAdListener interstitialAdListener;
    public TelteRoRewardedVideoListener rewardedVideoListener;
    /**
     * Assigned in init before the SDK is asked to initialize, so the init listener can use it
     * without a null check.
     */
    public AppLovinSdk appLovinSdk = null;
    public StadiumMaxAppOpenManager appOpenController;
    public StadiumMaxInterstitialManager interstitialController;
    public MaxRewardedVideoListener rewardController;
    public StadiumMaxBanner bannerController;
    public StadiumMaxBannerListener collapsibleBannerController;
    public StadiumMaxNativeAdLoader nativeController;
    /**
     * Banner state buffered while bannerController is null; hide/remove/show calls update it, and
     * init passes it to the StadiumMaxBanner constructor.
     */
    public boolean bannerVisible = false;
    public int bannerPosition = 1;
    public Activity activity = null;
    /**
     * Buffered app-open settings, applied to appOpenController when init creates it and forwarded
     * directly once it exists.
     */
    public boolean appOpenShowForMoveToForeground = false;
    public float appOpenMoveScale = 1.0f;

    /**
     * Built in init before the SDK is started, holding a reference back to this adapter.
     */
    public ProInterstitialListener adapterHelper;

    /**
     * Returns early with a failure callback when the SDK key is empty, leaving every controller
     * null. Otherwise it tries the newer builder-based initialization. Any exception there,
     * including from the reflective probe, falls back to the key-and-settings initialization. Both
     * paths use the same listener, so controllers are built the same way either way. A failure in
     * the fallback path is reported through stadiumCallback with the exception message.
     */
    @Override
    public void init(final Activity activity, final KPurchaseInfo kPurchaseInfo, final StadiumCallback stadiumCallback) {
        this.activity = activity;
        //init
        if (!StadiumUtils.stadiumnotNull(kPurchaseInfo.androidTopOnKey)) {
            if (stadiumCallback != null) {
                stadiumCallback.callback(false, StadiumStringsNext.max_key_not_set);
            }
            return;
        }

        Log.i("StadiumMax", AppLovinSdk.VERSION);
        Log.d("StadiumMax", String.format(StadiumStringsNext.ready_to_init_max, kPurchaseInfo.androidTopOnAppid));

        //初始化接口
        this.adapterHelper = new ProInterstitialListener(this);

        // Captured so the anonymous listener can pass this adapter to the controller constructors.
        StadiumMaxAdapter me = this;

        //初始化回调
        AppLovinSdk.SdkInitializationListener telteRoInitializationListener = new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                //debug
                if (kPurchaseInfo.debug) {
                    // The mediation debugger is shown only when the purchase info is in debug
                    // mode.
                    appLovinSdk.showMediationDebugger();
                }
                // Only logs which consent geography the SDK reported; no setting is changed here.
                if (appLovinSdk.getConfiguration().getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
                    // 用户位于欧盟理事会的一个国家/地区
                    Log.d("StadiumMax", StadiumStringsNext.cmp_gdpr);
                } else {
                    Log.d("StadiumMax", StadiumStringsNext.cmp_no_gdpr);
                }

                //>>>>>初始化开屏>>>>>
                if (StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponAppOpenPlacementId)) {
                    // Created before the buffered foreground settings are applied, so any value
                    // set through setAppOpenShowForMoveToForeground before init completes still
                    // takes effect.
                    appOpenController = new StadiumMaxAppOpenManager(activity, me, kPurchaseInfo.androidToponAppOpenPlacementId);
                    Log.d("StadiumMax", String.format(StadiumStringsNext.appopen_move, appOpenShowForMoveToForeground, appOpenMoveScale));
                    appOpenController.setForegroundState(appOpenShowForMoveToForeground, appOpenMoveScale);
                }
                //<<<<<初始化开屏<<<<<

                //>>>>>初始化奖励视频>>>>>
                if (StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponRewardPlacementId)) {
                    rewardController = new MaxRewardedVideoListener(activity, me, kPurchaseInfo.androidToponRewardPlacementId, kPurchaseInfo.androidToponRewardMap);
                }
                //<<<<<初始化奖励视频<<<<<

                //>>>>>初始化插屏>>>>>
                if (StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponInterstitialPlacementId)) {
                    interstitialController = new StadiumMaxInterstitialManager(activity, me, kPurchaseInfo.androidToponInterstitialPlacementId, kPurchaseInfo.androidToponInterstitialMap);
                }
                //<<<<<初始化插屏<<<<<

                //>>>>>初始化Banner>>>>>
                if (StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponBannePlacementId)) {
                    // Receives bannerVisible and bannerPosition as buffered before init. For
                    // example, showOrReShowBanner(2) called earlier means this banner starts
                    // visible at position 2.
                    bannerController = new StadiumMaxBanner(activity, me, kPurchaseInfo.androidToponBannePlacementId, bannerVisible, bannerPosition);
                }
                //<<<<<初始化Banner<<<<<

                //>>>>>初始化原生广告>>>>>
                if (StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponNativeSmallPlacementId) ||
                        StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponNativeMediumPlacementId) ||
                        StadiumUtils.stadiumnotNull(kPurchaseInfo.androidToponNativeManualPlacementId)) {
                    // Uses the adapter's current activity, which may have been switched since init was called.
                    nativeController = new StadiumMaxNativeAdLoader(StadiumMaxAdapter.this.activity, me, kPurchaseInfo.androidToponNativeSmallPlacementId, kPurchaseInfo.androidToponNativeMediumPlacementId, kPurchaseInfo.androidToponNativeManualPlacementId);
                }
                //<<<<<初始化原生广告<<<<<

                try {
                    // Works as a presence check: the collapsible banner controller is created only
                    // if the class named by StadiumStringsNext.AdRequest can be loaded. Otherwise
                    // it stays null and every collapsible banner method returns early or returns
                    // null.
                    Class amc = Class.forName(StadiumStringsNext.AdRequest);
                    //>>>>>初始化自适应>>>>>
                    collapsibleBannerController = new StadiumMaxBannerListener(activity, me);
                } catch (ClassNotFoundException ignored) {

                }

                // Both callbacks fire only after all controllers have been created, so callers can
                // query ads as soon as they are told.
                if (stadiumCallback != null) {
                    stadiumCallback.callback(true, StadiumStringsNext.max_init_finish);
                }
                if (initCallback != null) {
                    initCallback.initFinish();
                }
            }
        };
        try {
            // The reflective lookups throw when the newer initialization classes or methods are
            // not present, sending control to the fallback branch below. Their results are not
            // otherwise used.
            Class amc = Class.forName(StadiumStringsNext.AppLovinSdkInitializationConfiguration);
            Method init = amc.getDeclaredMethod(StadiumStringsNext.Builder.toLowerCase(), String.class, Context.class);
            Log.i("StadiumMax", StadiumStringsNext.Max_New_Api);
            final AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(kPurchaseInfo.androidTopOnKey, activity).setMediationProvider("max").build();
            // Assigned before initialize so the listener's uses of appLovinSdk see this instance.
            appLovinSdk = AppLovinSdk.getInstance(activity);
            AppLovinSdkSettings settings = appLovinSdk.getSettings();
            settings.setVerboseLogging(kPurchaseInfo.debug);
            appLovinSdk.initialize(initConfig, telteRoInitializationListener);
        } catch (Exception ignored) {
            // Reached on any exception from the block above, not only a missing class. The error
            // is printed in full only in debug mode.
            Log.i("StadiumMax", StadiumStringsNext.Max_Old_Api);
            if (kPurchaseInfo.debug) {
                Log.e("StadiumMax", StadiumStringsNext.Max_Old_Api, ignored);
            }
            try {
                AppLovinSdkSettings settings = new AppLovinSdkSettings(activity);
                settings.setVerboseLogging(kPurchaseInfo.debug);
                appLovinSdk = AppLovinSdk.getInstance(kPurchaseInfo.androidTopOnKey, settings, activity);
                // The mediation provider "max" matches the value used in the newer path and
                // returned by getMediationType.
                appLovinSdk.setMediationProvider("max");
                appLovinSdk.initializeSdk(telteRoInitializationListener);
            } catch (Exception e) {
                if (stadiumCallback != null) {
                    stadiumCallback.callback(false, e.getMessage());
                }
            }
        }
    }

    /**
     * Builds one entry per existing controller under the keys appopen, reward, inter and banner;
     * the map is empty before init completes. Rewarded and interstitial values list each unit as
     * key:ready followed by a comma. For example, units a (ready) and b (not ready) give
     * "a:true,b:false,". A controller with no ads yet reports the not-initialised text.
     */
    @Override
    public Map<String, String> getLoadingStatusSummary() {
        Map<String, String> prompts = new HashMap<>();

        //appopen
        if (appOpenController != null) {
            String appOpenStatus;
            Map<String, MaxAppOpenAd> adsByUnitId = appOpenController.adsByUnitId;
            if (adsByUnitId != null && adsByUnitId.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, MaxAppOpenAd> entry : adsByUnitId.entrySet()) {
                    builder.append(String.format(StadiumStringsNext.stadium_get_status, entry.getKey(), entry.getValue().isReady()));
                }
                appOpenStatus = builder.toString();
            } else {
                appOpenStatus = StadiumStringsNext.not_init;
            }
            prompts.put("appopen", appOpenStatus);
        }

        //rewarded
        if (rewardController != null) {
            String rewardStatus;
            Map<String, MaxRewardedAd> rewardedAds = rewardController.rewardedAds;
            if (rewardedAds != null && rewardedAds.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, MaxRewardedAd> entry : rewardedAds.entrySet()) {
                    builder.append(entry.getKey() + ":" + entry.getValue().isReady() + ",");
                }
                rewardStatus = builder.toString();
            } else {
                rewardStatus = StadiumStringsNext.not_init;
            }
            prompts.put("reward", rewardStatus);
        }

        //interstitial
        if (interstitialController != null) {
            String interstitialStatus;
            Map<String, MaxInterstitialAd> interstitialAds = interstitialController.adsByAdUnitId;
            if (interstitialAds != null && interstitialAds.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, MaxInterstitialAd> entry : interstitialAds.entrySet()) {
                    builder.append(entry.getKey() + ":" + entry.getValue().isReady() + ",");
                }
                interstitialStatus = builder.toString();
            } else {
                interstitialStatus = "not init";
            }
            prompts.put("inter", interstitialStatus);
        }

        //banner
        if (bannerController != null) {
            // The banner entry reports the view's visibility value rather than readiness.
            MaxAdView bannerAdView = bannerController.adView;
            prompts.put("banner", bannerAdView != null
                    ? String.format(StadiumStringsNext.vis, bannerAdView.getVisibility())
                    : StadiumStringsNext.not_init);
        }

        return prompts;
    }

    /**
     * Hiding runs on the banner activity's UI thread because it touches views. Without a
     * controller, only the flag is cleared, so a banner created later by init starts hidden.
     */
    @Override
    public void hideBanner() {
        if (bannerController != null) {
            bannerController.activity.runOnUiThread(new HideBannerTask(bannerController));
        } else {
            bannerVisible = false;
        }
    }

    /**
     * Destruction is also posted to the UI thread. Before init it only clears bannerVisible, like
     * hideBanner.
     */
    @Override
    public void removeBanner() {
        if (bannerController != null) {
            bannerController.activity.runOnUiThread(new DestroyBannerTask(bannerController));
        } else {
            bannerVisible = false;
        }
    }

    /**
     * Stores both the visibility and the position when no controller exists yet, so init can
     * create the banner already shown at that position.
     */
    @Override
    public void showOrReShowBanner(int bannerPosition) {
        if (bannerController != null) {
            bannerController.activity.runOnUiThread(new ShowBannerTask(bannerController, bannerPosition));
        } else {
            this.bannerVisible = true;
            this.bannerPosition = bannerPosition;
        }
    }

    /**
     * Does nothing until the banner controller and its view both exist; the colour is not stored
     * for later.
     */
    @Override
    public void setBannerBackGround(int color) {
        if (bannerController == null) return;
        if (bannerController.adView != null) {
            Log.d("StadiumMax", String.format(StadiumStringsNext.set_color, bannerController.adType, color));
            bannerController.adView.setBackgroundColor(color);
        }
    }

    @Override
    public void setBannerRect(float l, float t, float w, float h) {
        if (bannerController != null) {
            // Arguments are passed to setRect in the order width, height, left, top.
            bannerController.setRect(w, h, l, t);
        }
    }

    @Override
    public void showBannerWithPosition(float l, float t, float w, float h) {
        if (bannerController != null) {
            bannerController.showBanner(l, t, w, h);
        }
    }

    /**
     * When the factory's own interstitial is enabled, the answer comes entirely from it and
     * videoType is ignored. Otherwise the MAX ad for videoType is looked up through the
     * interstitial controller, and false is returned if the controller or the ad is missing.
     */
    @Override
    public boolean hasInterstitial(final String videoType) {
        if (StadiumProFactory.shareInstance().stadiumEnableInterstitialAd()) {
            Log.i("stadiumMax", "hasInterstitial: o - inter");
            return StadiumProFactory.shareInstance().stadiumIsReadyInterstitialAd();
        } else {
            Log.i("stadiumMax", "hasInterstitial: n - inter");
            if (interstitialController != null) {
                MaxInterstitialAd interstitialAd = interstitialController.getAdForKey(videoType);
                if (interstitialAd != null) {
                    return interstitialAd.isReady();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Follows the same routing as hasInterstitial. On the MAX path, an ad that is missing or not
     * ready is silently not shown and no listener is told.
     */
    @Override
    public void showInterstitial(String videoType) {
        if (StadiumProFactory.shareInstance().stadiumEnableInterstitialAd()) {
            Log.i("stadiumMax", "hasInterstitial: o - inter - s");
            StadiumProFactory.shareInstance().stadiumShowInterstitialAd();
        } else {
            Log.i("stadiumMax", "hasInterstitial: n - inter - s");
            if (interstitialController != null) {
                MaxInterstitialAd interstitialAd = interstitialController.getAdForKey(videoType);
                if (interstitialAd != null) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        }
    }

    /**
     * Maps rewardType to an ad unit through placementAdUnits and falls back to defaultAdUnitId for
     * unmapped types. For example, an unknown type "bonus" checks the default unit. showReward
     * resolves the unit the same way, so its answer matches what showReward would show.
     */
    @Override
    public boolean hasReward(final String rewardType) {
        if (rewardController != null) {
            MaxRewardedAd rewardedAd;
            String adUnit = rewardController.placementAdUnits.get(rewardType);
            if (adUnit != null) {
                rewardedAd = rewardController.getRewardedAd(adUnit);
            } else {
                rewardedAd = rewardController.getRewardedAd(rewardController.defaultAdUnitId);
            }
            if (rewardedAd != null) {
                return rewardedAd.isReady();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Shows only a ready ad. A missing or unready ad produces no callback, so callers should check
     * hasReward first.
     */
    @Override
    public void showReward(String rewardType) {
        if (rewardController != null) {
            MaxRewardedAd rewardedAd;
            String adUnit = rewardController.placementAdUnits.get(rewardType);
            if (adUnit != null) {
                rewardedAd = rewardController.getRewardedAd(adUnit);
            } else {
                rewardedAd = rewardController.getRewardedAd(rewardController.defaultAdUnitId);
            }
            if (rewardedAd != null) {
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }
            }
        }
    }

    @Override
    public void setTelteRoAppOpenAdListener(TelteRoAppOpenAdListener appOpenAdListener) {
        this.appOpenAdListener = appOpenAdListener;
    }

    public TelteRoAppOpenAdListener getTelteRoAppOpenAdListener() {
        return appOpenAdListener;
    }

    @Override
    public void setTelteRoBannerAdListener(final TelteRoBannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public TelteRoBannerAdListener getTelteRoBannerAdListener() {
        return bannerAdListener;
    }

    @Override
    public void setTelteRoCollapsibleBannerAdListener(final TelteRoCollapsibleBannerAdListener collapsibleBannerAdListener) {
        this.collapsibleBannerAdListener = collapsibleBannerAdListener;
    }

    public TelteRoCollapsibleBannerAdListener getTelteRoCollapsibleBannerAdListener() {
        return collapsibleBannerAdListener;
    }

    @Override
    public void setTelteRoInterstitialAdListener(TelteRoInterstitialAdListener interstitialListener) {
        this.interstitialAdListener = interstitialListener;
    }

    public TelteRoInterstitialAdListener getTelteRoInterstitialAdListener() {
        return interstitialAdListener;
    }

    @Override
    public void setTelteRoRewardedVideoListener(TelteRoRewardedVideoListener videoListener) {
        this.rewardedVideoListener = videoListener;
    }

    public TelteRoRewardedVideoListener getTelteRoRewardedVideoListener() {
        return rewardedVideoListener;
    }

    @Override
    public void setTelteRoAdvCompletedListener(StadiumAdapterInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    /**
     * Stores the values even when appOpenController already exists, so a controller built later by
     * init receives the latest settings.
     */
    @Override
    public void setAppOpenShowForMoveToForeground(boolean show, float maxRatio) {
        Log.i("StadiumMax", String.format(StadiumStringsNext.setAppOpenShowForMoveToForeground, show, maxRatio));
        appOpenShowForMoveToForeground = show;
        appOpenMoveScale = maxRatio;
        if (appOpenController != null) {
            appOpenController.setForegroundState(show, maxRatio);
        }
    }

    /**
     * Left empty on purpose; the flag is accepted only to satisfy the caller.
     */
    public void setAppOpenAdsBlockOnce(boolean block) {
        // Blocking the next app-open ad has no effect for MAX.
    }

    /**
     * Ignored until init has created the app-open controller.
     */
    @Override
    public void showAppOpenWithTimeout(float timeout) {
        //appopen
        if (appOpenController != null) {
            appOpenController.showWithTimeout(timeout);
        }
    }

    /**
     * Builds a MaxNativeAdView from the caller's binder, preferring the layout resource id unless
     * it is -1 and otherwise using the main view. The binder's view ids are then copied onto the
     * MAX binder. If the loader is not initialised, the binder is null or neither layout source is
     * given, the listener gets a load failure with an empty unit id and code 400. Successful
     * binders load on fallbackAdUnitId. If no native controller exists at all, nothing is called.
     */
    @Override
    public void showManualNativeAd(StadiumNativeAdBinder adBinder, TelteRoNativeAdListener listener) {
        if (nativeController != null) {
            MaxNativeAdView adView = null;
            //已初始化
            if (nativeController.initialized && adBinder != null) {
                MaxNativeAdViewBinder.Builder builder = null;
                if (adBinder.stadiumlayoutResourceId != -1) {
                    builder = new MaxNativeAdViewBinder.Builder(adBinder.stadiumlayoutResourceId);
                } else if (adBinder.stadiummainView != null) {
                    builder = new MaxNativeAdViewBinder.Builder(adBinder.stadiummainView);
                }

                if (builder == null) {
                    Log.e(StadiumStringsNext.stadiumMAX_LOG_TAG, StadiumStringsNext.binder_parameter_error);
                } else {
                    builder.setTitleTextViewId(adBinder.stadiumtitleTextViewId);
                    builder.setAdvertiserTextViewId(adBinder.stadiumadvertiserTextViewId);
                    builder.setBodyTextViewId(adBinder.stadiumbodyTextViewId);
                    builder.setIconImageViewId(adBinder.stadiumiconImageViewId);
                    builder.setMediaContentViewGroupId(adBinder.stadiummediaContentViewGroupId);
                    builder.setCallToActionButtonId(adBinder.stadiumcallToActionButtonId);
                    builder.setOptionsContentViewGroupId(adBinder.stadiumoptionsContentViewGroupId);
                    builder.setStarRatingContentViewGroupId(adBinder.stadiumstarRatingContentViewGroupId);
                    // The view is inflated against the native controller's current activity, which
                    // toggleActivity keeps up to date.
                    adView = new MaxNativeAdView(builder.build(), nativeController.activity);
                }
            } else {
                Log.e(StadiumStringsNext.stadiumMAX_LOG_TAG, StadiumStringsNext.please_initialize_first);
            }

            if (adView == null) {
                if (listener != null) {
                    listener.onNativeAdLoadFailed("", 400, StadiumStringsNext.show_manual_native_ad_failed_binder_parameter_error);
                }
            } else {
                nativeController.loadNativeAd(nativeController.fallbackAdUnitId, adView, listener);
            }
        }
    }

    /**
     * Passing a null view leaves the loader to supply the layout for the small unit,
     * bannerAdUnitId.
     */
    @Override
    public void showSmallNativeAd(TelteRoNativeAdListener listener) {
        if (nativeController != null) {
            nativeController.loadNativeAd(nativeController.bannerAdUnitId, null, listener);
        }
    }

    /**
     * Same as the small variant, but loads mediumAdUnitId.
     */
    @Override
    public void showMediumNativeAd(TelteRoNativeAdListener listener) {
        if (nativeController != null) {
            nativeController.loadNativeAd(nativeController.mediumAdUnitId, null, listener);
        }
    }

    @Override
    public String getMediationType() {
        return "max";
    }

    @Override
    public String getMediationVersion() {
        return "0.0.24";
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    /**
     * Ignores null and the already-current activity. Rewarded, interstitial and native controllers
     * simply switch activity. The banner view is re-added to the new activity on its UI thread
     * unless the activity's class name contains one of StadiumMaxBanner.adActivityClasses, in
     * which case the banner stays on its previous activity. The collapsible banner is moved
     * whenever its activity differs.
     */
    @Override
    public void toggleActivity(Activity activity) {
        if (activity == null) return;
        if (this.activity == activity) return;
        this.activity = activity;
        //reward
        if (rewardController != null) {
            rewardController.activity = activity;
        }
        //interstitial
        if (interstitialController != null) {
            interstitialController.activity = activity;
        }
        //banner
        if (bannerController != null && bannerController.activity != activity) {
            // The banner is not moved onto activities whose class name matches an excluded name.
            boolean excluded = false;
            for (String bannerAdClass : StadiumMaxBanner.adActivityClasses) {
                if (activity.getClass().getName().contains(bannerAdClass)) {
                    excluded = true;
                    break;
                }
            }
            if (!excluded) {
                bannerController.activity = activity;
                activity.runOnUiThread(new AddBannerTask(bannerController, activity));
            }
        }
        //native ad
        if (nativeController != null) {
            nativeController.activity = activity;
        }

        if (collapsibleBannerController != null) {
            if (activity != null && collapsibleBannerController.activity != activity) {
                collapsibleBannerController.activity = activity;
                activity.runOnUiThread(new AddCollapsibleBannerTask(collapsibleBannerController, activity));
            }
        }
    }

    /**
     * Uses the controller's adaptive size for its current activity when the caller gives no
     * explicit size.
     */
    @Override
    public void showCollapsibleBanner(String adUnitId, float forceWidth, float forceHeight, HashMap<String, String> mediationExtras) {
        if (collapsibleBannerController != null) {
            collapsibleBannerController.showBannerAt(adUnitId, forceWidth, forceHeight, collapsibleBannerController.getAdaptiveAdSize(collapsibleBannerController.activity), mediationExtras);
        }
    }

    @Override
    public void showCollapsibleBannerWithAdSize(String adUnitId, float forceWidth, float forceHeight, Object size, HashMap<String, String> mediationExtras) {
        if (collapsibleBannerController != null) {
            collapsibleBannerController.showBannerAt(adUnitId, forceWidth, forceHeight, size, mediationExtras);
        }
    }

    /**
     * Detaches the view from its parent group first so it leaves the layout, then destroys it.
     * Without a view, nothing happens.
     */
    @Override
    public void removeCollapsibleBanner() {
        if (collapsibleBannerController == null) return;
        AdManagerAdView bannerView = collapsibleBannerController.adView;
        if (bannerView != null) {
            if (collapsibleBannerController.adView.getParent() != null) {
                ((ViewGroup) collapsibleBannerController.adView.getParent()).removeView(collapsibleBannerController.adView);
            }
            collapsibleBannerController.adView.destroy();
        }
    }

    /**
     * Returns a banner view sized adaptively for the controller's activity, or null when the
     * collapsible banner controller was never created.
     */
    @Override
    public View createCollapsibleBanner(String adUnitId, HashMap<String, String> mediationExtras) {
        if (collapsibleBannerController != null) {
            return collapsibleBannerController.createBannerView(adUnitId, collapsibleBannerController.getAdaptiveAdSize(collapsibleBannerController.activity), mediationExtras);
        } else {
            return null;
        }
    }

    @Override
    public View createCollapsibleBanner(String adUnitId, Object size, HashMap<String, String> mediationExtras) {
        if (collapsibleBannerController != null) {
            return collapsibleBannerController.createBannerView(adUnitId, size, mediationExtras);
        } else {
            return null;
        }
    }

    /**
     * Returns null when there is no collapsible banner controller and 0x0 when no ad size has been
     * set yet, so callers can tell "unsupported" apart from "not sized yet".
     */
    @Override
    public Size getCollapsibleBannerSize() {
        if (collapsibleBannerController == null) return null;
        return collapsibleBannerController.adSize == null
                ? new Size(0, 0)
                : new Size(collapsibleBannerController.adSize.getWidth(), collapsibleBannerController.adSize.getHeight());
    }

    /**
     * Both native size getters return null until init has created the native controller.
     */
    @Override
    public Size getSmallAdSize() {
        if (nativeController != null) {
            return nativeController.bannerSize;
        } else {
            return null;
        }
    }

    @Override
    public Size getMediumAdSize() {
        return nativeController != null ? nativeController.mediumRectSize : null;
    }

    /**
     * Returns null if init never reached the getInstance call, for example when the key was empty.
     */
    public AppLovinSdk stadiumgetApplovinSdkInstance() {
        return appLovinSdk;
    }
}
