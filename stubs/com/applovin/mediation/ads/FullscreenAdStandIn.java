// Not part of AppLovin MAX: the load and show work shared by this program's stand-ins for
// MaxInterstitialAd, MaxRewardedAd and MaxAppOpenAd. A load posts onAdLoaded (or, when
// AppLovinStandIn says so, onAdLoadFailed) to the main looper; a show posts displayed, the
// format's own steps, then hidden. A shown ad is used up, so the next show needs a new load.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinStandIn;

abstract class FullscreenAdStandIn {
    final String adUnitId;
    final MaxAdFormat format;
    MaxAdListener listener;
    private volatile MaxAd loadedAd;
    private volatile boolean loading;

    FullscreenAdStandIn(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /** A load asked for while one is running or an ad is ready is ignored. */
    public void loadAd() {
        if (loading || loadedAd != null) {
            return;
        }
        loading = true;
        AppLovinStandIn.post(() -> {
            loading = false;
            if (AppLovinStandIn.loadFails(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(AppLovinStandIn.loadFailCode, "No fill"));
                return;
            }
            loadedAd = new MaxAd(adUnitId, format, AppLovinStandIn.NETWORK, AppLovinStandIn.revenue);
            listener.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        AppLovinStandIn.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, format, AppLovinStandIn.NETWORK, 0.0), new MaxError(-1, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (AppLovinStandIn.clickOnShow) {
                listener.onAdClicked(ad);
            }
            whileShown(ad);
            listener.onAdHidden(ad);
        });
    }

    /** What the format does between displayed and hidden. */
    void whileShown(MaxAd ad) {
    }
}
