/*
 * Runnable that detaches the listener's current banner view from its parent. The removal is posted
 * onto the content root's queue so it runs on the UI thread, whichever thread calls run.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 배너 광고 제거기 클래스 입니다.
 */
public class StadiumMaxBannerRemover implements Runnable {

    /**
     * 배너 리스너
     */
    public final StadiumMaxBannerListener bannerListener;

    /**
     * 액티비티
     */
    public final Activity activity;

    /**
     * StadiumMaxBannerRemover 생성자
     */
    public StadiumMaxBannerRemover(@NonNull StadiumMaxBannerListener bannerListener, @NonNull Activity activity) {
        this.bannerListener = bannerListener;
        this.activity = activity;
    }

    @Override
    public void run() {

        ViewGroup rootView = activity.findViewById(android.R.id.content);

        rootView.post(new Runnable() {

            @Override
            public void run() {

                // The view is null if createBannerView never ran, in which case there is nothing
                // to remove.
                if (StadiumMaxBannerRemover.this.bannerListener.adView == null) {

                    return;

                }

                // The parent is null when the banner was never attached or was already removed, so
                // a repeated run does nothing.
                ViewGroup parent = (ViewGroup) StadiumMaxBannerRemover.this.bannerListener.adView.getParent();

                if (parent != null) {

                    parent.removeView(StadiumMaxBannerRemover.this.bannerListener.adView);

                }

            }

        });

    }

}
