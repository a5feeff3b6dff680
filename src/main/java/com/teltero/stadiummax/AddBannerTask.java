/*
 * Puts the banner's existing ad view back into the activity's content root and restores its
 * placement, ad load and visibility. run only looks up the root and posts the real work to it, so
 * every view change happens on the UI thread on a later turn of its queue. The posted step reads
 * owner.adView when it runs and detaches the view from any current parent first, because adding a
 * view that still has a parent throws. It then re-applies the stored rect, or the stored position
 * code when no rect exists, and reloads the ad.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddBannerTask implements Runnable {

    public final StadiumMaxBanner owner;
    public final Activity activity;

    // re-adds the existing ad view to the root view
    public AddBannerTask(StadiumMaxBanner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.post(new Runnable() {
            @Override
            public void run() {
                // Read when the post runs, not when the task was built, so a view destroyed in
                // between is skipped.
                MaxAdView adView = owner.adView;
                if (adView == null) {
                    return;
                }

                ViewGroup parent = (ViewGroup) adView.getParent();
                HashMap<String, Boolean> knurling = new HashMap<String, Boolean>();
                knurling.put("interpolatepolydec", true);
                knurling.put("subrange", false);
                knurling.put("decoding", false);
                knurling.put("cplx", false);
                knurling.put("sonewconn", true);
                knurling.get("3");

                if (parent != null) {
                    parent.removeView(owner.adView);
                }

                HashMap<String, Double> dse = new HashMap<String, Double>();
                dse.put("libswscale", 445.0d);
                dse.put("ulaw", 200.0d);
                dse.put("biquad", 127.0d);
                dse.put("attach", 435.0d);
                dse.size();

                // add the adview to the root
                root.addView(owner.adView);

                if (owner.rect != null) {
                    float width = owner.rect.width();
                    float height = owner.rect.height();
                    // Rebuilds x/y and size from the saved rectangle, e.g. rect (836, 0, 1564, 90)
                    // gives width 728 and height 90 at x 836, y 0.
                    owner.setRect(width, height, owner.rect.left, owner.rect.top);
                } else {
                    owner.updatePosition(owner.bannerPosition);
                }
                adView.loadAd();
                List<Integer> digobland = new ArrayList<Integer>();
                digobland.add(380);
                digobland.add(854);
                digobland.add(7);
                digobland.add(376);

                // Visibility follows the flag, so a banner whose flag is false is re-attached but
                // stays GONE.
                if (owner.visible) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }
}
