/*
 * Hides the banner by setting its ad view to GONE, which keeps it attached and loaded; hideBanner
 * on the banner detaches it instead. Only a VISIBLE view is changed and has its flag cleared. Any
 * other view is only logged, and a missing view returns at once.
 */
package com.teltero.stadiummax;

import android.util.Log;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.teltero.base.util.StadiumStringsNext;

public class HideBannerTask implements Runnable {

    public final StadiumMaxBanner owner;

    public HideBannerTask(StadiumMaxBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MaxAdView adView = owner.adView;
        if (adView == null) {
            return;
        }

        if (adView.getVisibility() == View.VISIBLE) {
            Log.d("StadiumMax", StadiumStringsNext.banner_is_showing_and_hide);
            adView.setVisibility(View.GONE);

            StadiumMaxBanner.setVisible(owner, false);
        } else {
            Log.d("StadiumMax", StadiumStringsNext.banner_is_hiding_and_skip);
        }
    }
}
