/*
 * Manages AppLovin MAX interstitial ads for one activity. The constructor parses a config string
 * that maps keys to ad unit ids, then creates and loads one MaxInterstitialAd per distinct ad
 * unit, with this manager as the listener for each. Callers look up an ad by key through
 * getAdForKey, which falls back to the default ad unit. Each SDK callback logs the event and
 * forwards it to the adapter's interstitial listener when one is set; hidden and display-failed
 * ads are reloaded. Load failures schedule a delayed retry, timed by one retryCount shared by
 * every ad unit.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.teltero.base.StadiumAdTypes;
import com.teltero.base.log.LogEvents;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.TelteRoInterstitialAdListener;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StadiumMaxInterstitialManager implements MaxAdListener {
    public Activity activity;
    public StadiumMaxAdapter adapter;
    public String defaultAdUnitId  ;
    /**
     * Shared by all ad units, so a load on any unit resets the backoff for all of them, and
     * failures on different units push each other's delays up.
     */
    public int retryCount = 0;
    public String adType = StadiumAdTypes.stadiumAD_TYPE_INTERSTITIAL;
    /**
     * Holds one ad object per distinct ad unit id, filled by parseAndLoadAds.
     */
    public Map<String,MaxInterstitialAd> adsByAdUnitId = new HashMap<>();
    /**
     * Maps each config key, plus "default", to an ad unit id; several keys may share one id.
     */
    public Map<String,String> adUnitIdsByKey = new HashMap<>();

    public StadiumMaxInterstitialManager(Activity activity, StadiumMaxAdapter adapter, String defaultAdUnitId, String config){
        this.activity = activity;
        this.defaultAdUnitId = defaultAdUnitId;
        this.adapter = adapter;
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_ready_to_init,defaultAdUnitId,config));
        parseAndLoadAds(config);
    }
    /**
     * Returns the ad for an unknown ad unit id as the ad of the default unit instead, so callers
     * get null only when that unit has no entry either.
     */
    public final MaxInterstitialAd getAd(String adUnitId){
        MaxInterstitialAd result  = adsByAdUnitId.get(adUnitId);
        if (result != null) {
            return result;
        }else{
            return adsByAdUnitId.get(defaultAdUnitId);
        }
    }
    // Config format: "key1,key2=adUnitId#key3=adUnitId2"
    public final void parseAndLoadAds(String config){
        // Put in before the config is parsed, so a config key named default replaces this entry.
        adUnitIdsByKey.put("default",defaultAdUnitId);
        // Config must be non-null; an empty string skips parsing and leaves only the default
        // mapping.
        if(config.length() > 0) {
            String[] array = config.split("#");
            for(String subStr :array) {
                String[] keysAndUnit = subStr.split("=");
                // Each '#' segment needs an '='. Without one, keysAndUnit[1] throws
                // ArrayIndexOutOfBoundsException, and any text after a second '=' is ignored. For
                // example, "a,b=u1#c=u2" maps a and b to u1 and c to u2.
                String[] keys = keysAndUnit[0].split(",");
                String adUnitId = keysAndUnit[1];
                for(String key : keys){
                    Log.d("StadiumMax",String.format(StadiumStringsNext.inter_add_pair,key,adUnitId));
                    adUnitIdsByKey.put(key,adUnitId);
                }
            }
        }
        // Removes duplicate ids so a unit shared by several keys gets one ad object and one load.
        // For example, default d with "a,b=u1#c=u1" yields the set {d, u1}.
        Set<String> adUnitIdSet = new HashSet<>();
        for(String adUnitId :adUnitIdsByKey.values()){
            adUnitIdSet.add(adUnitId);
        }
        for (String adUnitId :adUnitIdSet){
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId,adapter.stadiumgetApplovinSdkInstance(),activity);
            // Set before loadAd so the load result reaches onAdLoaded or onAdLoadFailed here.
            maxInterstitialAd.setListener(this);
            maxInterstitialAd.loadAd();
            Log.d("StadiumMax",String.format(StadiumStringsNext.inter_init_ad,adUnitId));
            adsByAdUnitId.put(adUnitId,maxInterstitialAd);
        }

    }
    /**
     * Resolves key to ad unit id, then to the ad; an unmapped key goes straight to the default
     * unit.
     */
    public final MaxInterstitialAd getAdForKey(String key){

        String result = adUnitIdsByKey.get(key);

        if (result != null) {
            return getAd(result);
        } else {
            return getAd(defaultAdUnitId);
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onAdLoaded,adType,ad.getAdUnitId()));
        LogEvents.stadiumLogAdLoad(adapter.getMediationType(),adType,ad.getAdUnitId());
        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener!=null){
            StadiumAdCallbackInfo stadiumAdCallbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
            listener.onInterstitialAdLoaded(ad.getAdUnitId(),stadiumAdCallbackInfo);
        }

        // A successful load restarts the backoff, so the next failure waits 2 seconds again.
        retryCount = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onAdDisplayed,adType,ad.getAdUnitId()));
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

        LogEvents.stadiumLogAdShow(adapter.getMediationType(),adType,ad.getAdUnitId(),info);

        // Reports the show, with network, format name and revenue, under the fixed mediation name
        // "appLovin".
        StadiumThirdUploadLoggerService.stadiumadShow(
                adType,"appLovin",
                ad.getNetworkName(),
                ad.getFormat().getDisplayName(),
                ad.getAdUnitId(),ad.getRevenue());
        TelteRoInterstitialAdListener telteRoInterstitialAdListener = adapter.getTelteRoInterstitialAdListener();
        if(telteRoInterstitialAdListener != null){
            telteRoInterstitialAdListener.onInterstitialAdShow(ad.getAdUnitId(),info);
        }

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onAdHidden,adType,ad.getAdUnitId()));
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

        TelteRoInterstitialAdListener telteRoInterstitialAdListener = adapter.getTelteRoInterstitialAdListener();
        if(telteRoInterstitialAdListener != null){
            telteRoInterstitialAdListener.onInterstitialAdClose(ad.getAdUnitId(),info);
        }
        // Reloads at once after the ad closes, so a fresh ad can be ready for the next show.
        MaxInterstitialAd interstitialAd = getAd(ad.getAdUnitId());
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onInterstitialAdClicked,adType,ad.getAdUnitId()));
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

        LogEvents.stadiumLogAdClick(adapter.getMediationType(),adType,ad.getAdUnitId(),info);

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();

        if(listener!=null){

            listener.onInterstitialAdClick(ad.getAdUnitId(),info);

        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onInterstitialAdVideoError,adType,ad.getAdUnitId(),error.getCode(),error.getMessage()));
        // Reloads before telling the listener, so a new ad is already loading when the failure is
        // reported.
        MaxInterstitialAd interstitialAd = getAd(ad.getAdUnitId());
        interstitialAd.loadAd();
        TelteRoInterstitialAdListener listener  = adapter.getTelteRoInterstitialAdListener();
        if(listener != null){

            String adUnitId = ad.getAdUnitId();
            listener.onInterstitialAdPlayFail(adUnitId,error.getCode(),error.getMessage());
        }

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onInterstitialAdLoadFail,adType,adUnitId,error.getCode(),error.getMessage()));
        // Exponential backoff: 2, 4, 8 ... up to 64 seconds
        int delayMills = (int)TimeUnit.SECONDS.toMillis((long)Math.pow(2,Math.min(6,++retryCount)));

        // retryCount is raised before use: the first failure waits 2^1 = 2 s (2000 ms), the third
        // 2^3 = 8 s, and the sixth and later 2^6 = 64 s. The no-argument Handler binds to the
        // calling thread's Looper, so this callback must run on a thread that has one. The delayed
        // task looks the ad up again through getAd, which falls back to the default unit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MaxInterstitialAd interstitialAd = getAd(adUnitId);
                interstitialAd.loadAd();

            }
        },delayMills);
        LogEvents.stadiumLogAdLoadFail(adapter.getMediationType(),adType,adUnitId,Integer.toString(error.getCode()),error.getMessage());

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener!= null){

            listener.onInterstitialAdLoadFailed(adUnitId,error.getCode(),error.getMessage());

        }
    }
}
