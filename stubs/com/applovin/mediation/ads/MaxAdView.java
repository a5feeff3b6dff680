// Stand-in for AppLovin MAX's MaxAdView (the SDK is not served here): a plain placeholder banner,
// a solid colour with the word "Ad". loadAd posts onAdLoaded (or onAdLoadFailed when
// AppLovinStandIn says so) to the main looper; a tap on a loaded banner reports a click and the
// banner expanding, then collapsing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinStandIn;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private volatile MaxAd loadedAd;
    private volatile boolean destroyed;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            MaxAd ad = loadedAd;
            if (ad == null || listener == null) {
                return;
            }
            listener.onAdClicked(ad);
            listener.onAdExpanded(ad);
            AppLovinStandIn.post(() -> listener.onAdCollapsed(ad));
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AppLovinStandIn.loadFails(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(AppLovinStandIn.loadFailCode, "No fill"));
                return;
            }
            loadedAd = new MaxAd(adUnitId, MaxAdFormat.BANNER, AppLovinStandIn.NETWORK, AppLovinStandIn.revenue);
            listener.onAdLoaded(loadedAd);
        });
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
    }
}
