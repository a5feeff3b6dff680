/*
 * Runs on the UI thread from the StadiumMaxBanner constructor. It builds a fresh ad view with
 * createAdView, then posts a LoadAndShowTask to the content root, which applies the stored
 * position code and initial visibility on a later turn of the UI queue.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

public class CreateBannerTask implements Runnable {

    public final StadiumMaxBanner banner;
    public final Activity activity;
    public final int position;
    public final boolean visible;

    public CreateBannerTask(StadiumMaxBanner banner, Activity activity, int position, boolean visible) {
        this.banner = banner;
        this.activity = activity;
        this.position = position;
        this.visible = visible;
    }

    @Override
    public void run() {
        MaxAdView view = banner.createAdView(activity);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.post(new LoadAndShowTask(this, view));
    }
}
