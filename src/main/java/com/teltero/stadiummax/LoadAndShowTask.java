package com.teltero.stadiummax;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Applies the position code and visibility given to the constructor and loads the view again. A
 * visible banner is attached to the content root, so a show asked for before init takes effect.
 */
public class LoadAndShowTask implements Runnable {

    public final CreateBannerTask task;
    public final MaxAdView view;

    public LoadAndShowTask(CreateBannerTask task, MaxAdView view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void run() {
        // Runs first, and bannerPosition starts at -1, so this call is never skipped as a repeat.
        task.banner.updatePosition(task.position);

        view.loadAd();

        if (task.visible) {
            if (view.getParent() == null) {
                ((ViewGroup) task.activity.findViewById(android.R.id.content)).addView(view);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
