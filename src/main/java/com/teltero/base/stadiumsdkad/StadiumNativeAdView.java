package com.teltero.base.stadiumsdkad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container handed to TelteRoNativeAdListener.onNativeAdShow; it holds the loaded native ad view.
 * The loader and the ad are kept as Object so this package stays free of ad SDK types.
 */
public class StadiumNativeAdView extends FrameLayout {
    public final Object adLoader;
    public final Object ad;

    public StadiumNativeAdView(Context context, Object adLoader, Object ad) {
        super(context);
        this.adLoader = adLoader;
        this.ad = ad;
    }
}
