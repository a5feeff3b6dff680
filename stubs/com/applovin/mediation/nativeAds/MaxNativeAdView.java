// Stand-in for AppLovin MAX's MaxNativeAdView (the SDK is not served here). Made from a binder it
// holds the caller's layout (inflated resource or main view) and, once an ad is loaded into it,
// puts the ad's texts into the bound text views. Made by the loader (template ads) it is a plain
// placeholder: a solid colour with the word "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.mainView != null) {
            addView(binder.mainView);
        } else if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    MaxNativeAdView(Context context) {
        super(context);
        this.binder = null;
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void render(MaxAd ad) {
        if (binder == null) {
            return;
        }
        setText(binder.titleTextViewId, "Ad");
        setText(binder.advertiserTextViewId, ad.getNetworkName());
        setText(binder.bodyTextViewId, ad.getFormat().getDisplayName() + " " + ad.getAdUnitId());
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
