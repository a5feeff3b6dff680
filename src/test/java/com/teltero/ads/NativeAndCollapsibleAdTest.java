/*
 * Checks native ads and collapsible banners through the StadiumAdapterInterface returned by
 * stadiumgetAdInstance. Every listener is a proxy from record, which appends the method name and
 * first argument to calls and keeps any StadiumNativeAdView passed as the third argument. After
 * idling, the test compares the full callback order and the sizes of the shown views: small and
 * medium views must match getSmallAdSize and getMediumAdSize, and the manual binder's main view
 * gets one child. The collapsible part shows one banner at y 100 and creates a second without
 * attaching it. removeCollapsibleBanner must then detach only the created one.
 */
package com.teltero.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.teltero.UnityHarness;
import com.teltero.base.stadiumsdkad.StadiumAdapterInterface;
import com.teltero.base.stadiumsdkad.StadiumNativeAdBinder;
import com.teltero.base.stadiumsdkad.StadiumNativeAdView;
import com.teltero.base.stadiumsdkad.TelteRoCollapsibleBannerAdListener;
import com.teltero.base.stadiumsdkad.TelteRoNativeAdListener;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiummax.StadiumMaxAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Native ads (small, medium, manual binder) and the collapsible banner, through stadiumgetAdInstance(). */
@RunWith(RobolectricTestRunner.class)
public class NativeAndCollapsibleAdTest {
    /**
     * Shared by every proxy from record, so callbacks from all listeners land in one ordered list.
     * It is cleared before the collapsible part.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Native views in the order the listeners got them: index 0 is small, 1 is medium and 2 is
     * manual, matching the order of the show calls.
     */
    private final List<View> shownViews = new ArrayList<>();

    @Test
    public void nativeAndCollapsibleAdsReachTheirListeners() throws Exception {
        UnityHarness.start(UnityHarness.config());
        StadiumAdapterInterface ads = StadiumAndroidSDK.stadiumgetAdInstance();
        ViewGroup content = ((StadiumMaxAdapter) ads).activity.findViewById(android.R.id.content);
        float density = content.getResources().getDisplayMetrics().density;
        TelteRoNativeAdListener nativeListener = record(TelteRoNativeAdListener.class);

        ads.showSmallNativeAd(nativeListener);
        ads.showMediumNativeAd(nativeListener);
        StadiumNativeAdBinder binder = new StadiumNativeAdBinder();
        binder.stadiummainView = new FrameLayout(content.getContext());
        ads.showManualNativeAd(binder, nativeListener);
        UnityHarness.idle(300);
        assertEquals(Arrays.asList(
                "onNativeAdLoaded native-small-unit", "onNativeAdShow native-small-unit", "onNativeAdRevenuePaid native-small-unit",
                "onNativeAdLoaded native-medium-unit", "onNativeAdShow native-medium-unit", "onNativeAdRevenuePaid native-medium-unit",
                "onNativeAdLoaded native-manual-unit", "onNativeAdShow native-manual-unit", "onNativeAdRevenuePaid native-manual-unit"), calls);
        // Sizes are dp times density, rounded. At density 2, small is 720 by 240 pixels and medium
        // is 600 by 500.
        assertEquals(new Size(Math.round(360 * density), Math.round(120 * density)), ads.getSmallAdSize());
        assertEquals(new Size(Math.round(300 * density), Math.round(250 * density)), ads.getMediumAdSize());
        assertSize(shownViews.get(0), ads.getSmallAdSize());
        assertSize(shownViews.get(1), ads.getMediumAdSize());
        assertEquals(1, ((ViewGroup) shownViews.get(2)).getChildCount());

        calls.clear();
        ads.setTelteRoCollapsibleBannerAdListener(record(TelteRoCollapsibleBannerAdListener.class));
        ads.showCollapsibleBanner("collapsible-unit", 0f, 100f, new HashMap<>());
        UnityHarness.idle(200);
        // The shown banner is taken as the last child of content, so it must be the most recently
        // added view. Its y equals the 100 passed to showCollapsibleBanner.
        AdManagerAdView shown = (AdManagerAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(100f, shown.getY(), 0f);
        Size size = ads.getCollapsibleBannerSize();
        // The collapsible width is in dp: screen pixels divided by density, then rounded. For
        // example, 1080 px at density 2.625 gives 411.43, which rounds to 411.
        assertEquals(Math.round(content.getResources().getDisplayMetrics().widthPixels / density), size.getWidth());
        View created = ads.createCollapsibleBanner("collapsible-created", new HashMap<>(java.util.Collections.singletonMap("collapsible", "bottom")));
        assertNull(created.getParent());
        UnityHarness.idle(200);
        assertEquals(Arrays.asList("onAdLoaded collapsible-unit", "onAdImpression collapsible-unit",
                "onAdLoaded collapsible-created", "onAdImpression collapsible-created"), calls);
        // The created view is attached by hand before removal, to show that
        // removeCollapsibleBanner detaches it from wherever the caller put it while the shown
        // banner stays.
        content.addView(created);
        ads.removeCollapsibleBanner();
        assertNull(created.getParent());
        assertSame(content, shown.getParent());
    }

    private void assertSize(View view, Size size) {
        assertEquals(size, new Size(view.getLayoutParams().width, view.getLayoutParams().height));
    }

    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        // args[0] is read for every call, so each recorded listener method must take at least one
        // argument.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + " " + args[0]);
            if (args.length > 2 && args[2] instanceof StadiumNativeAdView) {
                shownViews.add((View) args[2]);
            }
            return null;
        });
    }
}
