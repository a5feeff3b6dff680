/*
 * Owns one AppLovin MAX banner view for an activity. It creates the view, places it in the
 * activity's content root at absolute x/y, and reports its ad events. Construction queues a
 * CreateBannerTask on the UI thread, which builds the view through createAdView and posts
 * LoadAndShowTask. The task classes read and write the public adView, rect, visible and
 * bannerPosition fields directly. rect keeps the last placement and is reapplied when the view is
 * rebuilt or re-added. updatePosition derives a placement from a position code, the cached screen
 * size and the cutout insets. Ad callbacks are logged and forwarded to the adapter's banner
 * listener when one is set.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.teltero.base.StadiumAdTypes;
import com.teltero.base.log.LogEvents;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.TelteRoBannerAdListener;
import com.teltero.base.util.StadiumStringsNext;

import java.util.Arrays;
import java.util.List;

public class StadiumMaxBanner implements MaxAdViewAdListener {

    public Activity activity;
    public String adUnitId;
    public String adType;
    public StadiumMaxAdapter adapter;
    public MaxAdView adView;
    /**
     * Sizes in pixels, -1 until createAdView fills them. In portrait, bannerWidth holds
     * ViewGroup.LayoutParams.MATCH_PARENT, which is also -1.
     */
    public int bannerWidth = -1;
    public int bannerHeight = -1;
    public int screenWidth = -1;
    public int screenHeight = -1;
    /**
     * Read once in the constructor; updatePosition uses them for the safe top and safe bottom
     * codes.
     */
    public SafeInsets safeInsets = null;

    // Class name prefixes of activities that belong to ad, sign-in and billing SDKs
    public static final List<String> adActivityClasses = Arrays.asList(
            "com.facebook.FacebookActivity",
            "com.facebook.CustomTabActivity",
            "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
            "com.android.billingclient.api.ProxyBillingActivity",
            "com.google.android.gms.ads",
            "com.applovin.adview.AppLovinFullscreenActivity",
            "com.applovin.sdk.AppLovinWebViewActivity",
            "com.applovin.mediation",
            "com.applovin.creative.MaxCreativeDebuggerActivity",
            "com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity",
            "sg.bigo.ads.ad",
            "sg.bigo.ads.api",
            "sg.bigo.ads.core.mraid.MraidVideoActivity",
            "com.fyber.inneractive.sdk.activities",
            "com.ironsource.sdk.controller",
            "com.mbridge.msdk.interstitial.view.MBInterstitialActivity",
            "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
            "com.mbridge.msdk.activity.MBCommonActivity",
            "com.bytedance.sdk.openadsdk.activity.TT",
            "com.unity3d.services.ads.adunit.AdUnit",
            "com.unity3d.ads.adplayer.FullScreenWebViewDisplay",
            "com.vungle.ads.internal.ui.VungleActivity",
            "com.facebook.ads.AudienceNetworkActivity"
    );

    /**
     * -1 matches no position code, so the first updatePosition call with a real code is not
     * skipped as unchanged.
     */
    public int bannerPosition = -1;
    /**
     * Last placement in pixels, as left/top plus size. It is null until createAdView or setRect
     * sets it, and updatePosition does nothing while it is null.
     */
    public RectF rect = null;
    /**
     * Intended visibility. AddBannerTask and ShowBannerTask decide from this flag rather than from
     * the view's own state.
     */
    public boolean visible = false;

    /**
     * Cutout insets in pixels; both stay 0 when no cutout can be read.
     */
    public static class SafeInsets {
        public int top;
        public int bottom;
    }

    /**
     * Stores the arguments and reads the cutout insets, then hands creation to the UI thread
     * through CreateBannerTask. When called from another thread, the view may not exist yet when
     * the constructor returns.
     */
    public StadiumMaxBanner(Activity activity, StadiumMaxAdapter adapter, String adUnitId, boolean visible, int position) {
        this.adUnitId = null;
        this.adType = StadiumAdTypes.stadiumAD_TYPE_BANNER;

        this.activity = null;
        this.adUnitId = null;
        this.adapter = null;
        this.adView = null;
        this.bannerPosition = -1;
        this.visible = false;

        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adapter = adapter;

        this.safeInsets = readSafeInsets(activity);
        this.visible = visible;

        String initMesg = String.format(StadiumStringsNext.ready_to_init_banner, adUnitId);
        Log.d("StadiumMax", initMesg);

        this.activity.runOnUiThread(new CreateBannerTask(this, activity, position, visible));

    }

    /**
     * Static setter used by the task classes; returns the value passed in.
     */
    public static boolean setVisible(StadiumMaxBanner banner, boolean visible) {
        banner.visible = visible;
        return visible;
    }

    /**
     * Builds a new ad view and stores it in adView. Any current view is only removed from its
     * parent, not destroyed.
     */
    public final MaxAdView createAdView(Context context) {
        if (this.adView != null) {
            ViewGroup parent = (ViewGroup) this.adView.getParent();
            if (parent != null) {
                parent.removeView(this.adView);
            }

            this.adView = null;
        }

        Activity activity = this.activity;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displaymetrics);
        int srceenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;
        int[] screenSize = new int[]{srceenWidth, screenHeight};

        // cache
        this.screenWidth = screenSize[0];
        this.screenHeight = screenSize[1];

        // In portrait the width -1 (MATCH_PARENT) passes through rect unchanged. With height 150
        // and screen height 2000, x 0 and y 1850 give rect (0, 1850, -1, 2000), whose width() is
        // -1 again, so setRect restores MATCH_PARENT.
        int bannerSize[] = getBannerSize(context);

        this.bannerWidth = bannerSize[0];
        this.bannerHeight = bannerSize[1];

        this.adView = new MaxAdView(this.adUnitId, adapter.stadiumgetApplovinSdkInstance(), context);  // put applovin sdk instance here
        this.adView.setListener(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(this.bannerWidth, this.bannerHeight);

        this.adView.setLayoutParams(param);

        int x = getCenteredX(this.activity, screenWidth, bannerWidth);
        int y = screenHeight - bannerHeight;

        // An existing rect, such as one from showBanner or from a previous view, is kept so a
        // rebuilt view returns to the same place. Only the first build defaults to the bottom
        // edge.
        if (this.rect == null) {
            this.rect = new RectF(x, y, x + bannerWidth, y + bannerHeight);
        }
        float width = rect.width();
        float height = rect.height();
        setRect(width, height, rect.left, rect.top);

        // Opaque white behind the banner.
        int color = Color.argb(Math.round(255f), Math.round(255f), Math.round(255f), Math.round(255f));
        this.adView.setBackgroundColor(color);

        this.adView.loadAd();
        return adView;
    }

    /**
     * Places the banner at an explicit pixel rectangle. On the UI thread it detaches any current
     * view and creates one if none exists. It then posts the add to the root's queue, where a view
     * that already has a parent is left alone. Failures while adding are logged, not thrown.
     */
    public void showBanner(float x, float y, float width, float height) {
        hideBanner(); // Ensure the previous banner is hidden before showing a new one
        if (activity == null) {
            Log.e("StadiumMax", "Activity is null");
            return;
        }
        // Run on ui thread
        activity.runOnUiThread(() -> {
            ViewGroup root = activity.findViewById(android.R.id.content);
            if (root == null) {
                Log.e("StadiumMax", "Root view not found");
                return;
            }

            // Detaching here matters because the posted add only runs for a view without a parent.
            if (this.adView != null && this.adView.getParent() != null) {
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
                this.visible = false;
            }

            this.adView = this.adView == null ? createAdView(activity) : this.adView;

            // add the view once the root has been laid out
            root.post(() -> {
                if (this.adView != null && this.adView.getParent() == null) {
                    try {
                        root.addView(this.adView);
                        this.adView.setVisibility(View.VISIBLE);
                        this.visible = true;
                        // Saves the requested rectangle, so AddBannerTask and createAdView reapply
                        // it later.
                        this.setRect(width, height, x, y);
                        Log.d("StadiumMax", String.format(StadiumStringsNext.banner_with_pos_is_hiding_and_show, x, y, width, height));
                    } catch (Exception e) {
                        Log.e("StadiumMax", "Failed to add banner view", e);
                    }
                }
            });
        });
    }

    /**
     * Turns a position code into a placement and applies it through setRect. It stops early when
     * rect is null, when the code equals the last one applied, or when there is no view. In that
     * last case the code is still recorded, so repeating it later is skipped.
     */
    public void updatePosition(int position) {
        if (rect == null) {
            // Banner has not been laid out yet
            return;
        }
        if (bannerPosition != position) {
            bannerPosition = position;
        } else {
            return;
        }
        if (this.adView == null) {
            return;
        }
        int bannerSize[] = getBannerSize(activity);
        int x = getCenteredX(activity, screenWidth, bannerWidth);
        // 0: top, 1: bottom, 2: below the top cutout, 3: above the bottom cutout
        float y = 0.0f;
        // With screenHeight 2000, bannerHeight 150 and a bottom inset of 80, bottom gives y 1850
        // and safe bottom gives 1770. Any code other than the three tested leaves y at 0.
        if (bannerPosition == StadiumContants.stadiumBANNER_BOTTOM) {
            y = screenHeight - bannerHeight;
        } else if (bannerPosition == StadiumContants.stadiumBANNER_TOP_SAFE) {
            y = safeInsets.top;
        } else if (bannerPosition == StadiumContants.stadiumBANNER_BOTTOM_SAFE) {
            y = screenHeight - bannerHeight - safeInsets.bottom;
        }
        // set rect to handle horizontal align
        setRect(bannerSize[0], bannerSize[1], x, y);
    }

    /**
     * Stores the rectangle first, even without a view, so it can be reapplied once a view exists.
     * With a view, it moves the view to x/y and writes the size into its layout params, truncated
     * to int. If the view has no params, new ones use the cached bannerWidth and bannerHeight
     * instead of the arguments.
     */
    public void setRect(float width, float height, float x, float y) {
        rect = new RectF(x, y, x + width, y + height);
        if (this.adView == null) {
            return;
        }
        Log.d("StadiumMax", String.format(StadiumStringsNext.set_rect_size, this.adType, width, height, x, y));
        this.adView.setX(x);
        this.adView.setY(y);

        if (this.adView.getLayoutParams() != null) {
            this.adView.getLayoutParams().width = (int) width;
            this.adView.getLayoutParams().height = (int) height;
            this.adView.requestLayout();
        } else {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(this.bannerWidth, this.bannerHeight);
            this.adView.setLayoutParams(param);
        }
    }

    /**
     * Detaches the view on the UI thread and clears visible, but keeps the view and its loaded ad.
     * ShowBannerTask or AddBannerTask can attach it again later.
     */
    public void hideBanner() {
        if (activity == null || adView == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            if (adView.getParent() != null) {
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
            }
            visible = false;
        });
    }

    /**
     * Load success goes to LogEvents and then, if one is set, to the banner listener.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        String mesg = String.format(StadiumStringsNext.onAdLoaded, adType);
        Log.d("StadiumMax", mesg);


        LogEvents.stadiumLogAdLoad(adapter.getMediationType(), adType, adUnitId);

        TelteRoBannerAdListener listener = adapter.getTelteRoBannerAdListener();
        if (listener != null) {
            StadiumAdCallbackInfo adCallbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
            listener.onAdLoaded(this.adUnitId, adCallbackInfo);
        }
    }

    /**
     * Failures are logged, reported to LogEvents and passed to the banner listener, if one is set.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        int errorCode = error.getCode();
        String errorMesg = error.getMessage();
        String msg = String.format(StadiumStringsNext.onBannerFailed, this.adType, errorCode, errorMesg);
        Log.d("StadiumMax", msg);

        // Reports this banner's adUnitId field rather than the callback's parameter.
        LogEvents.stadiumLogAdLoadFail(adapter.getMediationType(), this.adType, this.adUnitId, Integer.toString(errorCode), errorMesg);

        TelteRoBannerAdListener listener = adapter.getTelteRoBannerAdListener();
        if (listener != null) {
            listener.onAdLoadFailed(this.adUnitId, errorCode, errorMesg);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        String mesg = String.format(StadiumStringsNext.onAdDisplayed, this.adType);
        Log.d("StadiumMax", mesg);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        String mesg = String.format(StadiumStringsNext.onAdHidden, this.adType);
        Log.d("StadiumMax", mesg);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        String mesg = String.format(StadiumStringsNext.onBannerClicked, this.adType);
        Log.d("StadiumMax", mesg);

        TelteRoBannerAdListener listener = adapter.getTelteRoBannerAdListener();
        if (listener != null) {
            StadiumAdCallbackInfo adCallbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

            listener.onAdClick(this.adUnitId, adCallbackInfo);
        }
    }

    /**
     * Expansion is what reaches the listener as an impression; displayed, hidden, collapsed and
     * display-failed events are only logged.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
        String msg = String.format(StadiumStringsNext.onBannerShow, this.adType);
        Log.d("StadiumMax", msg);

        TelteRoBannerAdListener listener = adapter.getTelteRoBannerAdListener();
        if (listener != null) {
            StadiumAdCallbackInfo adCallbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
            listener.onAdImpress(this.adUnitId, adCallbackInfo);
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        String mesg = String.format(StadiumStringsNext.onAdCollapsed, this.adType);
        Log.d("StadiumMax", mesg);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String mesg = String.format(StadiumStringsNext.onAdDisplayFailed, this.adType);
        Log.d("StadiumMax", mesg);

    }

    /**
     * Centres the banner only in landscape. Portrait returns 0 because the banner there spans the
     * full width. For example, a 2400 px screen and a 728 px banner give (2400 - 728) / 2 = 836.
     */
    public final int getCenteredX(Activity activity, int screenWidth, int bannerWidth) {
        int orientation = activity.getResources().getConfiguration().orientation;
        int x = 0;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            x = (screenWidth - bannerWidth) / 2;
        }
        return x;
    }

    /**
     * Returns zeros below API 28, where DisplayCutout does not exist. It also returns zeros when
     * the window, its root insets or a cutout are missing. Root insets are null until the decor
     * view is attached, so a banner built that early keeps zero insets.
     */
    public final SafeInsets readSafeInsets(Activity activity) {
        SafeInsets safeInsets = new SafeInsets();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return safeInsets;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return safeInsets;
        }

        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        if (insets == null) {
            return safeInsets;
        }

        DisplayCutout displayCutfout = insets.getDisplayCutout();

        if (displayCutfout == null) {
            return safeInsets;
        }

        int left = displayCutfout.getSafeInsetLeft();
        int top = displayCutfout.getSafeInsetTop();
        int right = displayCutfout.getSafeInsetRight();
        int bottom = displayCutfout.getSafeInsetBottom();

        safeInsets.top = top;
        safeInsets.bottom = bottom;

        return safeInsets;
    }

    /**
     * Landscape uses the banner_width and banner_height dimension resources; portrait uses a
     * MATCH_PARENT width with the same height. The orientation is read from the given context, but
     * the dimensions come from the activity's resources.
     */
    public final int[] getBannerSize(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            int width = activity.getResources().getDimensionPixelSize(R.dimen.banner_width);
            return new int[] { width, height };
        } else {
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            return new int[] { ViewGroup.LayoutParams.MATCH_PARENT, height };
        }
    }

}
