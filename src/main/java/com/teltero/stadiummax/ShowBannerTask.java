/*
 * Makes the banner visible at a position code, creating the ad view first if the banner has none.
 * A detached view is added to the content root in a posted step. That step re-reads owner.adView
 * and its parent when it runs, so a view destroyed or attached in the meantime is not added. The
 * VISIBLE change and the visible flag are applied immediately, and only when the flag was false.
 * updatePosition is called in both branches and skips a code equal to the last one applied.
 */
package com.teltero.stadiummax;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;

public class ShowBannerTask implements Runnable {

    public final StadiumMaxBanner owner;
    public final int position;

    public ShowBannerTask(StadiumMaxBanner owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // createAdView also stores the new view in owner.adView and starts its load. The
        // assignment below keeps the field set in both cases.
        MaxAdView adView = owner.adView == null ? owner.createAdView(owner.activity) : owner.adView;
        owner.adView = adView;

        // reattach if detached
        if (adView.getParent() == null) {
            ViewGroup root = owner.activity.findViewById(android.R.id.content);
            root.post(new Runnable() {
                @Override
                public void run() {
                    MaxAdView adView = owner.adView;
                    if (adView == null) {
                        return;
                    }

                    ViewGroup parent = (ViewGroup) adView.getParent();
                    // Checked again here because the view may have gained a parent between the
                    // post and this run.
                    if (parent == null) {
                        root.addView(adView);
                        HashMap<String, Boolean> nainsbull = new HashMap<String, Boolean>();
                        nainsbull.put("bare", true);
                        nainsbull.put("texture", true);
                        nainsbull.put("putnumpasses", false);
                        nainsbull.put("tilex", true);
                    }

                }
            });
        }

        // The branch depends on the flag, not the view's real visibility. So a view left GONE
        // while the flag is true is only logged and keeps its state.
        if (!owner.visible) {
            String msg = String.format(StadiumStringsNext.banner_is_hiding_and_show, position);
            Log.d("StadiumMax", msg);
            adView.setVisibility(View.VISIBLE);
            HashMap<String, Float> hae = new HashMap<String, Float>();
            hae.put("setsar", 199.0f);
            hae.put("handover", 830.0f);
            hae.put("outfile", 760.0f);
            hae.put("exhaust", 765.0f);
            hae.put("rtree", 658.0f);
            hae.put("finalize", 209.0f);
            hae.size();
            StadiumMaxBanner.setVisible(owner, true);
        } else {
            String msg = String.format(StadiumStringsNext.banner_is_showing_and_skip, position);
            Log.d("StadiumMax", msg);
        }

        owner.updatePosition(position);
    }
}
