/*
 * Exercises the MAX banner controller through the Unity bridge and the adapter. After the banner
 * loads, it is shown at four preset positions, hidden, coloured and placed at explicit rectangles.
 * Each time, the test checks the view's parent (android.R.id.content of the controller's
 * activity), visibility, y and layout size. StadiumAndroidSDK.adInterface is then swapped for a
 * recording proxy, to show that pause, resume and an activity switch reach the adapter and that
 * the banner moves to the new activity with its rectangle. Removal must detach the view at the
 * end.
 */
package com.teltero.ads;

import static com.teltero.UnityHarness.await;
import static com.teltero.UnityHarness.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.teltero.UnityHarness;
import com.teltero.base.stadiumsdkad.StadiumAdapterInterface;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiummax.R;
import com.teltero.stadiummax.StadiumMaxAdapter;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banner calls place the view in android.R.id.content; pause, resume and an activity switch reach the adapter. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void bannerFollowsTheCallsAndTheActivity() throws Exception {
        int mark = count();
        UnityHarness.start(UnityHarness.config());
        await("ON_AD_LOADED", mark);
        StadiumMaxAdapter adapter = (StadiumMaxAdapter) StadiumAndroidSDK.stadiumgetAdInstance();
        Activity activity = adapter.bannerController.activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        // Bottom positions put the banner's top edge one banner height above the screen bottom.
        // For example, a 1920 px screen with a 150 px banner gives y 1770.
        int screenHeight = adapter.bannerController.screenHeight;

        // position codes: 0 top, 1 bottom, 2 under the top cutout, 3 over the bottom cutout (no cutout here)
        float[] expectedY = {0, screenHeight - height, 0, screenHeight - height};
        for (int position : new int[]{0, 1, 2, 3}) {
            StadiumUnityBridge.showOrReShowBanner(position);
            UnityHarness.idle(100);
            View banner = adapter.bannerController.adView;
            assertSame(content, banner.getParent());
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The 0.5 px delta allows for rounding of the float y.
            assertEquals("position " + position, expectedY[position], banner.getY(), 0.5f);
            assertEquals(height, banner.getLayoutParams().height);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        }
        StadiumUnityBridge.hideBanner();
        UnityHarness.idle(100);
        assertEquals(View.GONE, adapter.bannerController.adView.getVisibility());

        StadiumUnityBridge.setBannerBackgroundColor(1f, 0.5f, 0f, 1f);
        // RGBA floats 1, 0.5, 0, 1 become ARGB 0xFFFF8000: alpha and red are 255, green is 0.5 ×
        // 255 = 127.5 rounded to 128 (0x80), and blue is 0.
        assertEquals(0xFFFF8000, ((ColorDrawable) adapter.bannerController.adView.getBackground()).getColor());

        // setBannerRect is checked with no idle in between, while showBannerWithPosition is
        // checked only after one.
        adapter.setBannerRect(10, 20, 300, 60);
        assertPlaced(adapter.bannerController.adView, 10, 20, 300, 60);
        adapter.showBannerWithPosition(30, 40, 200, 50);
        UnityHarness.idle(100);
        View banner = adapter.bannerController.adView;
        assertSame(content, banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertPlaced(banner, 30, 40, 200, 50);

        // mediation type and version, pause/resume and an activity switch reach the adapter
        assertEquals(Arrays.asList(adapter.getMediationType(), adapter.getMediationVersion()),
                Arrays.asList(StadiumAndroidSDK.mediationType, StadiumAndroidSDK.mediationVersion));
        List<String> reached = new ArrayList<>();
        // The proxy records each method name and then forwards the call to the real adapter with
        // Method.invoke, so the adapter behaves as before while the call order becomes checkable.
        // No-arg methods arrive with null args, which invoke accepts.
        StadiumAndroidSDK.adInterface = (StadiumAdapterInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StadiumAdapterInterface.class}, (proxy, method, args) -> {
                    reached.add(method.getName());
                    return method.invoke(adapter, args);
                });
        StadiumUnityBridge.onPause();
        StadiumUnityBridge.onResume();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        StadiumAndroidSDK.stadiumtoggleActivity(next);
        UnityHarness.idle(100);
        // The list must hold exactly these three names in this order, so no other adapter method
        // may go through adInterface during pause, resume and the switch.
        assertEquals(Arrays.asList("onPause", "onResume", "toggleActivity"), reached);
        // The same view object must now sit in the new activity's content and keep the 30, 40,
        // 200, 50 rectangle.
        assertSame(next.findViewById(android.R.id.content), banner.getParent());
        assertPlaced(banner, 30, 40, 200, 50);

        StadiumUnityBridge.removeBanner();
        UnityHarness.idle(100);
        assertNull(adapter.bannerController.adView);
        assertNull(banner.getParent());
    }

    /**
     * x and y box to Float and width and height to Integer, and the view's values box the same
     * way. The list equality therefore compares the floats exactly, with no tolerance.
     */
    private static void assertPlaced(View view, float x, float y, int width, int height) {
        assertEquals(Arrays.asList(x, y, width, height),
                Arrays.asList(view.getX(), view.getY(), view.getLayoutParams().width, view.getLayoutParams().height));
    }
}
