/*
 * Releases the banner's ad view by removing it from its parent, destroying it and clearing
 * owner.adView, then marks the banner hidden. Afterwards AddBannerTask and HideBannerTask skip,
 * while ShowBannerTask builds a new view. Does nothing when no view exists.
 */
package com.teltero.stadiummax;

import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

public class DestroyBannerTask implements Runnable {

    public final StadiumMaxBanner owner;

    public DestroyBannerTask(StadiumMaxBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MaxAdView adView = owner.adView;
        if (adView == null) {
            return;
        }

        // detach, destroy and nullify
        if (adView.getParent() != null) {
            ((ViewGroup) owner.adView.getParent()).removeView(owner.adView);
        }

        owner.adView.destroy();
        owner.adView = null;

        StadiumMaxBanner.setVisible(owner, false);
    }
}
