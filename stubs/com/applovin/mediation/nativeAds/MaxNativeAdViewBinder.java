// Stand-in for AppLovin MAX's MaxNativeAdViewBinder (the SDK is not served here): a caller's own
// native layout (a layout resource or a main view) and the ids of the views the ad fills.
package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * Builder fills one binder that MaxNativeAdView reads; of the view ids, this stub's view only
 * fills the title, advertiser, body and call-to-action ones, not icon, media, options or star
 * rating.
 */
public class MaxNativeAdViewBinder {
    int layoutResourceId;
    View mainView;
    int titleTextViewId;
    int advertiserTextViewId;
    int bodyTextViewId;
    int iconImageViewId;
    int mediaContentViewGroupId;
    int callToActionButtonId;
    int optionsContentViewGroupId;
    int starRatingContentViewGroupId;

    public static class Builder {
        private final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder();

        public Builder(int layoutResourceId) {
            binder.layoutResourceId = layoutResourceId;
        }

        public Builder(View mainView) {
            binder.mainView = mainView;
        }

        public Builder setTitleTextViewId(int id) {
            binder.titleTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            binder.advertiserTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            binder.bodyTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            binder.iconImageViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            binder.mediaContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            binder.callToActionButtonId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            binder.optionsContentViewGroupId = id;
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            binder.starRatingContentViewGroupId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return binder;
        }
    }
}
