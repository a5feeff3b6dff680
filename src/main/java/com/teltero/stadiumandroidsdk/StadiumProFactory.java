package com.teltero.stadiumandroidsdk;

import java.util.Map;

/**
 * Second interstitial source, asked before MAX. This program has no such source, so it reports
 * not enabled and not ready, a show does nothing, and interstitials are served by MAX. The
 * listener registered here is kept.
 */
public class StadiumProFactory {
    private static final StadiumProFactory instance = new StadiumProFactory();

    private StadiumProInterstitialAdListener interstitialAdListener;

    public interface StadiumProInterstitialAdListener {
        void onInterstitialAdLoaded(Map<String, Object> extra);

        void onInterstitialAdLoadFailed(Map<String, Object> extra);

        void onInterstitialAdPlayStart(Map<String, Object> extra);

        void onInterstitialAdPlayFailed(Map<String, Object> extra);

        void onInterstitialAdClose(Map<String, Object> extra);
    }

    public static StadiumProFactory shareInstance() {
        return instance;
    }

    public boolean stadiumEnableInterstitialAd() {
        return false;
    }

    public boolean stadiumIsReadyInterstitialAd() {
        return false;
    }

    public void stadiumShowInterstitialAd() {
    }

    public void stadiumSetInterstitialAdListener(StadiumProInterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }
}
