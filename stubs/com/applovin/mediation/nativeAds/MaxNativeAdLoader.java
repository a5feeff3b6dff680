// Stand-in for AppLovin MAX's MaxNativeAdLoader (the SDK is not served here). loadAd posts the
// result to the main looper: onNativeAdLoaded with the given view (filled from the ad) or a
// placeholder view, then onAdRevenuePaid; or onNativeAdLoadFailed when AppLovinStandIn says so.
// A tap on the loaded view reports a click.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView adView) {
        AppLovinStandIn.post(() -> {
            if (AppLovinStandIn.loadFails(adUnitId)) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError(AppLovinStandIn.loadFailCode, "No fill"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE, AppLovinStandIn.NETWORK, AppLovinStandIn.revenue);
            MaxNativeAdView view = adView != null ? adView : new MaxNativeAdView(context);
            view.render(ad);
            view.setOnClickListener(v -> nativeAdListener.onNativeAdClicked(ad));
            nativeAdListener.onNativeAdLoaded(view, ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }
}
