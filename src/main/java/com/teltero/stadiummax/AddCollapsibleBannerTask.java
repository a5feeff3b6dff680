package com.teltero.stadiummax;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Moves the collapsible banner to a new activity: StadiumMaxBannerRemover detaches it, then a
 * second post on the same content root, which runs after the removal, adds it there.
 */
public class AddCollapsibleBannerTask extends StadiumMaxBannerRemover {

    public AddCollapsibleBannerTask(@NonNull StadiumMaxBannerListener bannerListener, @NonNull Activity activity) {
        super(bannerListener, activity);
    }

    @Override
    public void run() {
        super.run();
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        rootView.post(() -> {
            if (bannerListener.adView != null && bannerListener.adView.getParent() == null) {
                rootView.addView(bannerListener.adView);
            }
        });
    }
}
