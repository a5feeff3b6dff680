/*
 * Loads and shows AppLovin MAX app-open ads for one main ad unit, showing one when the process
 * resumes while marked foreground. The constructor registers this object as a process lifecycle
 * observer. It then creates one MaxAppOpenAd per distinct unit id with this object as its
 * listener, so all load, display, hide and failure callbacks come back here. A show request either
 * shows a ready ad at once or sets showPending and loads. onAdLoaded then shows the ad if the
 * request is still pending; otherwise checkShowTimeout reports a timeout after the delay. Ads are
 * reloaded after being hidden, after failing to display, and after load failures with growing
 * delays.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.teltero.base.StadiumAdTypes;
import com.teltero.base.log.LogEvents;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.TelteRoAppOpenAdListener;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StadiumMaxAppOpenManager implements MaxAdListener, LifecycleEventObserver
{

    public String adUnitId;
    public String adType = StadiumAdTypes.stadiumAD_TYPE_APPOPEN;
    /**
     * Counts consecutive load failures and is shared by every unit this manager holds. onAdLoaded
     * resets it, and onAdLoadFailed turns it into the retry delay.
     */
    public int loadFailCount = 0;
    public StadiumMaxAdapter adapter;
    /**
     * Holds one ad per distinct unit id. It is filled only by createAndLoadAds, and findAd reads
     * it.
     */
    public Map<String, MaxAppOpenAd> adsByUnitId;
    /**
     * Maps a mediation key to a unit id. createAndLoadAds puts the only entry shown, under
     * "default".
     */
    public Map<String, String> unitIdsByKey;
    /**
     * Becomes true only after createAndLoadAds has created every ad and started loading it.
     * showWithTimeout uses it to decide whether an ad object exists yet.
     */
    public volatile boolean initialized;
    /**
     * showPending means a show request is waiting for an ad to load. showing means onAdLoaded has
     * already started that show, so checkShowTimeout and later loads must not act on the request
     * again.
     */
    public boolean showPending;
    public boolean showing;
    /**
     * Changed only by setForegroundState. While it is false, resume events show nothing.
     */
    public boolean foreground;
    /**
     * Seconds to wait before checkShowTimeout runs. It stays 1.0 until setForegroundState replaces
     * it.
     */
    public float timeoutSeconds;

    public StadiumMaxAppOpenManager(Activity activity, StadiumMaxAdapter adapter, String adUnitId)
    {
        this.adsByUnitId = new HashMap();
        this.unitIdsByKey = new HashMap();
        this.initialized = false;
        this.showPending = false;
        this.showing = false;
        this.foreground = false;
        this.timeoutSeconds = 1.0F;

        this.adUnitId = adUnitId;
        this.adapter = adapter;

        Log.d("StadiumMax", String.format(StadiumStringsNext.ready_to_init, this.adType, adUnitId));
        // addObserver can replay the events up to the current process state at once, before
        // createAndLoadAds runs. foreground is still false at that point, so no show is attempted.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.createAndLoadAds();
    }

    /**
     * Collects the unit ids from unitIdsByKey into a set, so two keys pointing at the same id
     * share one ad. It then creates, wires and loads each ad with the adapter's AppLovin SDK
     * instance.
     */
    public final void createAndLoadAds() {
        java.util.ArrayList items = new java.util.ArrayList();
        HashMap localyticsHashMapMarker = new HashMap();
        int count = Math.min(1, new Random().nextInt(65))%7;
        int threshold = Math.min(1, new Random().nextInt(35))%6;
        int x = Math.min(count, threshold);
        String label = "typeof";
        if (x > 0) {
            for (int i = 0; i < Math.min(1, x); i++) {
                label = label + "bodysid".charAt(i);
            }
        }
        this.unitIdsByKey.put("default", this.adUnitId);

        Set<String> uniqueAdUnitIds = new HashSet<String>();
        Iterator iterator = this.unitIdsByKey.values().iterator();

        while(iterator.hasNext()) {
            String id = (String)iterator.next();
            uniqueAdUnitIds.add(id);
            java.util.ArrayList util2Localytics = new java.util.ArrayList();
            util2Localytics.add(343.0d);util2Localytics.add(417.0d);util2Localytics.add(738.0d);util2Localytics.add(742.0d);
            util2Localytics.contains("Z");
        }

        iterator = uniqueAdUnitIds.iterator();

        while(iterator.hasNext()) {
            String uniqueId = (String)iterator.next();
            MaxAppOpenAd createdAd = new MaxAppOpenAd(uniqueId, this.adapter.stadiumgetApplovinSdkInstance());
            // The listener is set before loadAd so that the first load result already reaches this
            // manager.
            createdAd.setListener(this);
            createdAd.loadAd();
            android.util.Log.d("StadiumMax", String.format("%s init %s", this.adType, uniqueId));
            this.adsByUnitId.put(uniqueId, createdAd);
        }

        // Set last, so a true value means adsByUnitId already holds the ads.
        this.initialized = true;
    }

    /**
     * Resolves a key to a unit id and then to an ad through findAd, falling back to adUnitId for
     * an unknown key. Example: with unitIdsByKey {"default": U}, selectAd("X") finds no entry and
     * returns findAd(U).
     */
    public final MaxAppOpenAd selectAd(String mediationKey) {
        String selectedAdUnitId = (String)this.unitIdsByKey.get(mediationKey);
        return selectedAdUnitId != null ? this.findAd(selectedAdUnitId) : this.findAd(this.adUnitId);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.d("StadiumMax", String.format(StadiumStringsNext.on_ad_clicked, this.adType, maxAd.getAdUnitId()));
        StadiumAdCallbackInfo callbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(maxAd);
        LogEvents.stadiumLogAdClick(this.adapter.getMediationType(), this.adType, maxAd.getAdUnitId(), callbackInfo);
        TelteRoAppOpenAdListener appOpenAdListener = this.adapter.getTelteRoAppOpenAdListener();
        if (appOpenAdListener != null) {
            appOpenAdListener.onAppOpenAdClick(maxAd.getAdUnitId(), callbackInfo);
        }

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        Log.e("StadiumMax", String.format(StadiumStringsNext.on_ad_display_failed, this.adType, maxAd.getAdUnitId(), error.getCode(), error.getMessage()));
        // Loading again gives the unit a fresh ad for the next show request. findAd falls back to
        // the main unit's ad if the id is unknown.
        MaxAppOpenAd findAd = this.findAd(maxAd.getAdUnitId());
        findAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        java.util.HashMap localytics = new java.util.HashMap();
        Log.d("StadiumMax", String.format(StadiumStringsNext.on_ad_displayed, this.adType, maxAd.getAdUnitId()));
        // Reports the impression with the network name, format and revenue from AppLovin, using
        // "appLovin" as the platform.
        StadiumThirdUploadLoggerService.stadiumadShow(this.adType, StadiumContants.stadiumAD_PLATFORM, maxAd.getNetworkName(), maxAd.getFormat().getDisplayName(), maxAd.getAdUnitId(), maxAd.getRevenue());
        StadiumAdCallbackInfo callbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(maxAd);
        java.util.ArrayList categories = new java.util.ArrayList();
        categories.add("memorybarrier");categories.add("sameq");categories.add("successcb");categories.add("permute");
        categories.contains("y");

        LogEvents.stadiumLogAdShow(this.adapter.getMediationType(), this.adType, maxAd.getAdUnitId(), callbackInfo);

        TelteRoAppOpenAdListener appOpenAdListener = this.adapter.getTelteRoAppOpenAdListener();
        java.util.HashMap pagerConfig = new java.util.HashMap();
        pagerConfig.put("autoplaying", 429);pagerConfig.put("pager", 953);
        if (appOpenAdListener != null) {
            appOpenAdListener.onAppOpenAdShow(maxAd.getAdUnitId(), callbackInfo);
        }

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.d("StadiumMax", String.format(StadiumStringsNext.on_ad_hidden, this.adType, maxAd.getAdUnitId()));
        StadiumAdCallbackInfo callbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(maxAd);
        TelteRoAppOpenAdListener appOpenAdListener = this.adapter.getTelteRoAppOpenAdListener();
        java.util.HashMap cocos = new java.util.HashMap();

        cocos.put("macroblock","gone");cocos.put("threshold","actual");cocos.put("dashenc","exceed");
        int log10Sum = cocos.size();

        if (appOpenAdListener != null) {
            appOpenAdListener.onAppOpenAdClose(maxAd.getAdUnitId(), callbackInfo);
        }

        // Reloading after close prepares the next ad, so a later resume can show it without
        // waiting.
        MaxAppOpenAd findAd = this.findAd(maxAd.getAdUnitId());
        findAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        final String failedAdUnitId = adUnitId;
        java.util.HashMap localyticsHashMapMarker = new java.util.HashMap();
        Log.e("StadiumMax", String.format(StadiumStringsNext.on_ad_load_failed, this.adType, failedAdUnitId, error.getCode(), error.getMessage()));
        // The count is incremented before the delay is computed, so the first failure already
        // waits 2^1 = 2 s. Later failures wait 4, 8, 16 and 32 s, and 64 s from the sixth
        // consecutive failure on.
        this.loadFailCount++;
        // Exponential backoff, capped at 2^6 seconds
        long delaySeconds = (long)Math.pow(2.0D, (double)Math.min(6, this.loadFailCount));
        long delay = TimeUnit.SECONDS.toMillis(delaySeconds);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {

                // The no-argument Handler is bound to the looper of the thread that delivered this
                // callback, so the retry runs there. It reloads the failed unit, or the main unit
                // if the id is unknown.
                MaxAppOpenAd findAd = StadiumMaxAppOpenManager.this.findAd(failedAdUnitId);
                findAd.loadAd();
            }
        }, delay);
        LogEvents.stadiumLogAdLoadFail(this.adapter.getMediationType(), this.adType, failedAdUnitId, Integer.toString(error.getCode()) ,error.getMessage());
        TelteRoAppOpenAdListener appOpenAdListener = this.adapter.getTelteRoAppOpenAdListener();
        if (appOpenAdListener != null) {
            appOpenAdListener.onAppOpenAdLoadFailed(failedAdUnitId, error.getCode(), error.getMessage());
            java.util.ArrayList floatVals = new java.util.ArrayList();
            floatVals.add(true);floatVals.add(false);floatVals.add(false);
            floatVals.contains("E");
        }

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {


        Log.d("StadiumMax", String.format(StadiumStringsNext.on_ad_loaded, this.adType, maxAd.getAdUnitId()));
        LogEvents.stadiumLogAdLoad(this.adapter.getMediationType(), this.adType, maxAd.getAdUnitId());
        StadiumAdCallbackInfo callbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(maxAd);
        java.util.HashMap cocos = new java.util.HashMap();
        cocos.put("providers", 676L);cocos.put("emitter", 304L);cocos.put("codingtype", 709L);cocos.put("noise", 821L);
        int foregroundDataCocos = cocos.size();
        TelteRoAppOpenAdListener appOpenAdListener = this.adapter.getTelteRoAppOpenAdListener();
        if (appOpenAdListener != null) {
            appOpenAdListener.onAppOpenAdLoaded(maxAd.getAdUnitId(), callbackInfo);
        }

        // Resetting here restarts the backoff at 2 s. Because the counter is shared, a success on
        // any unit resets it.
        this.loadFailCount = 0;

        java.util.ArrayList util2Cocos = new java.util.ArrayList();
        util2Cocos.add(550);util2Cocos.add(400);util2Cocos.add(489);
        // A show request is waiting for this load
        if (this.showPending && !this.showing) {
            // Setting showing before showAd makes the checkShowTimeout still scheduled from
            // showWithTimeout skip its timeout report. It also stops a later onAdLoaded from
            // showing again.
            this.showing = true;
            java.util.HashMap nameConfig = new java.util.HashMap();
            nameConfig.put("rogress",false);nameConfig.put("cancelling",false);
            nameConfig.get("j");
            // selectAd receives a unit id here, not a key. With only the "default" key mapped, the
            // lookup misses, and the main unit's ad is the one shown.
            MaxAppOpenAd appOpenAd = this.selectAd(maxAd.getAdUnitId());
            if (appOpenAd != null) {
                appOpenAd.showAd();
            } else {
                Log.e("StadiumMax", String.format(StadiumStringsNext.can_not_find_adunitId, this.adType, maxAd.getAdUnitId()));
                java.util.ArrayList sticky = new java.util.ArrayList();
                sticky.add(477L);sticky.add(359L);sticky.add(79L);
            }
        }

    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Log.i("StadiumMax", String.format(StadiumStringsNext.on_state_changed, event.getTargetState().name(), this.foreground));
        java.util.HashMap fireBaseAuthDataAll = new java.util.HashMap();
        fireBaseAuthDataAll.put("restake",103d);fireBaseAuthDataAll.put("quick",395d);fireBaseAuthDataAll.put("keyframes",626d);fireBaseAuthDataAll.put("err",946d);
        switch(event.getTargetState()) {
            case RESUMED:
                // Only ON_RESUME has RESUMED as its target state, so a show is tried once per
                // return to the foreground, and only when foreground is set.
                if (this.foreground) {
                    this.showWithTimeout(this.timeoutSeconds);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows the main unit's ad when it is ready. Otherwise it marks a pending show and leaves the
     * outcome to whichever comes first: onAdLoaded, or checkShowTimeout after the delay.
     */
    public void showWithTimeout(final float timeoutSeconds) {
        Log.i("StadiumMax", String.format(StadiumStringsNext.show_with_timeout, this.adType, timeoutSeconds));
        if (!this.initialized) {
            // No ad exists yet, so nothing is loaded here. The constructor's load reaching
            // onAdLoaded can still fulfil the request.
            this.showPending = true;
            this.showing = false;
            java.util.HashMap baseConfig = new java.util.HashMap();
            baseConfig.put("asink",true);baseConfig.put("toxyz",false);baseConfig.put("allpass",true);baseConfig.put("chset",false);
            int dominationLocalytics11 = baseConfig.size();
            Log.i("StadiumMax", String.format(StadiumStringsNext.no_init_and_wait, this.adType));
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                @Override
                public void run() {
                    java.util.HashMap gBaseScale21 = new java.util.HashMap();
                    StadiumMaxAppOpenManager.checkShowTimeout(StadiumMaxAppOpenManager.this);
                }
            }, (long)(timeoutSeconds * 1000.0F));
        } else {
            MaxAppOpenAd appOpenAd = this.selectAd(this.adUnitId);
            if (appOpenAd.isReady()) {
                // Both flags are cleared because the show starts now, and no timeout check is
                // scheduled on this path.
                this.showPending = false;
                this.showing = false;
                appOpenAd.showAd();
            } else {

                java.util.HashMap crashlyticsPrimaryTrace = new java.util.HashMap();
                // If the load finishes first, onAdLoaded shows the ad. If the delay passes first,
                // checkShowTimeout clears showPending, so a load finishing later does not show.
                this.showPending = true;
                this.showing = false;
                crashlyticsPrimaryTrace.put("dshow",245d);
                crashlyticsPrimaryTrace.put("retransmits",298d);
                crashlyticsPrimaryTrace.put("seeking",337d);
                int baseTSDelta = crashlyticsPrimaryTrace.size();
                Log.i("StadiumMax", String.format(StadiumStringsNext.load_and_wait, this.adType));
                appOpenAd.loadAd();
                java.util.ArrayList categories = new java.util.ArrayList();
                categories.add("tests");categories.add("nan");
                categories.contains("_");

                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        java.util.ArrayList generation20Configure10 = new java.util.ArrayList();
                        java.util.HashMap storeSearch = new java.util.HashMap();
                        StadiumMaxAppOpenManager.checkShowTimeout(StadiumMaxAppOpenManager.this);
                    }
                }, (long)(timeoutSeconds * 1000.0F));
            }
        }

    }

    /**
     * Acts only when a show is still pending and has not started: it then clears showPending and
     * reports the timeout for the main unit id. Otherwise it only logs the flags.
     */
    public static void checkShowTimeout(StadiumMaxAppOpenManager manager) {
        Log.i("StadiumMax", String.format(StadiumStringsNext.delay_run_show, manager.adType, manager.showPending ? "true" : "false", manager.showing ? "true" : "false"));
        if (manager.showPending && !manager.showing) {
            manager.showPending = false;
            Log.w("StadiumMax", String.format(StadiumStringsNext.load_and_timeout, manager.adType));
            TelteRoAppOpenAdListener appOpenAdListener = manager.adapter.getTelteRoAppOpenAdListener();
            if (appOpenAdListener != null) {
                appOpenAdListener.onAppOpenAdTimeout(manager.adUnitId);
                java.util.ArrayList categories = new java.util.ArrayList();
                categories.add(69);categories.add(14);
            }
        }

    }

    /**
     * Falls back to the main unit's ad for an unknown id. It returns null only when the main unit
     * has no ad in the map, as before createAndLoadAds has run.
     */
    public final MaxAppOpenAd findAd(String unitId) {
        MaxAppOpenAd ad = (MaxAppOpenAd)this.adsByUnitId.get(unitId);
        return ad != null ? ad : (MaxAppOpenAd)this.adsByUnitId.get(this.adUnitId);
    }

    /**
     * Only stores the values. They take effect at the next RESUMED event, which reads both.
     */
    public void setForegroundState(boolean isForground, float timeoutSeconds) {
        this.foreground = isForground;
        this.timeoutSeconds = timeoutSeconds;
    }


}
