// Stand-in for Google Mobile Ads' AdManagerAdView (the GMA API is not served here): a plain
// placeholder banner, a solid colour with the word "Ad", measured to its AdSize. loadAd posts
// onAdLoaded then onAdImpression to the main looper, or onAdFailedToLoad for the ad unit ids a
// test put in failingAdUnitIds. A tap on a loaded banner reports a click, the ad opening, then
// closing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdManagerAdView extends FrameLayout {
    /** Not part of GMA: loads of these ad unit ids fail (code 3, no fill). */
    public static final Set<String> failingAdUnitIds = ConcurrentHashMap.newKeySet();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private volatile boolean loaded;
    private volatile boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (!loaded || adListener == null) {
                return;
            }
            adListener.onAdClicked();
            adListener.onAdOpened();
            mainHandler.post(() -> adListener.onAdClosed());
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (failingAdUnitIds.contains(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(adSize.getWidth() * density);
        int height = Math.round(adSize.getHeight() * density);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
