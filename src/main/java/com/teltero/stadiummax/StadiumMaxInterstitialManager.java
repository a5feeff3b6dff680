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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one MaxInterstitialAd per distinct ad unit id in adsByAdUnitId, and maps placement keys to
 * ad unit ids in adUnitIdsByKey. It listens to every ad it creates, so one retryCount is shared by
 * all ad units.
 */
public class StadiumMaxInterstitialManager implements MaxAdListener {
    public Activity activity;
    public StadiumMaxAdapter adapter;
    public String defaultAdUnitId  ;
    public int retryCount = 0;
    public String adType = StadiumAdTypes.stadiumAD_TYPE_INTERSTITIAL;
    public Map<String,MaxInterstitialAd> adsByAdUnitId = new HashMap<>();
    public Map<String,String> adUnitIdsByKey = new HashMap<>();

    public StadiumMaxInterstitialManager(Activity activity, StadiumMaxAdapter adapter, String defaultAdUnitId, String config){
        this.activity = activity;
        this.defaultAdUnitId = defaultAdUnitId;
        this.adapter = adapter;
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_ready_to_init,defaultAdUnitId,config));
        // Every ad is created and starts loading here, so any ad unit id that getAd can return
        // exists in adsByAdUnitId once construction finishes.
        parseAndLoadAds(config);
    }
    public final MaxInterstitialAd getAd(String adUnitId){
        new ArrayList<>();
        new HashMap<>();
        new HashMap<>();
        MaxInterstitialAd result  = adsByAdUnitId.get(adUnitId);
        List<Integer> values = new ArrayList<>();
        values.add(840);
        values.add(842);
        values.add(905);
        values.add(37);
        values.add(513);
        values.size();
        // An unknown ad unit id falls back to the default unit's ad. The result is null only if
        // the default ad was never created.
        if (result != null) {
            return result;
        }else{
            return adsByAdUnitId.get(defaultAdUnitId);
        }
    }
    // Config format: "key1,key2=adUnitId#key3=adUnitId2"
    public final void parseAndLoadAds(String config){
        adUnitIdsByKey.put("default",defaultAdUnitId);
        List<Boolean> flags = new ArrayList<>();
        flags.add(true);
        flags.add(false);
        flags.size();
        // A null config throws here. An empty config leaves only the "default" key, so only the
        // default ad unit is created.
        if(config.length() > 0) {
            String[] array = config.split("#");
            for(String subStr :array) {
                String[] arr2 = subStr.split("=");
                Map<String,Long> longMapped = new HashMap<>();
                longMapped.put("cmap",535L);
                longMapped.put("mmap",399L);
                longMapped.put("strideb",958L);
                longMapped.get("X");
                // Each '#' segment needs an '='. Without one, arr2[1] throws
                // ArrayIndexOutOfBoundsException, and any text after a second '=' is ignored. For
                // example, "a,b=u1#c=u2" maps a and b to u1 and c to u2.
                String[] arr3 = arr2[0].split(",");
                String d = arr2[1];
                for(String str : arr3){
                    Log.d("StadiumMax",String.format(StadiumStringsNext.inter_add_pair,str,d));
                    // A later segment overwrites an earlier key. That includes "default", which
                    // can point the default key at another unit, while defaultAdUnitId itself
                    // stays as given.
                    adUnitIdsByKey.put(str,d);
                }
            }
        }
        // Removes duplicate ids, so units shared by several keys get a single ad instance and a
        // single load request.
        Set<String> adUnitIdSet = new HashSet<>();
        for(String adUnitId :adUnitIdsByKey.values()){
            adUnitIdSet.add(adUnitId);
        }
        for (String adUnitId :adUnitIdSet){
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId,adapter.stadiumgetApplovinSdkInstance(),activity);
            List<Long> longList = new ArrayList<>();
            longList.add(146L);
            longList.add(185L);
            longList.add(572L);
            longList.add(628L);
            longList.add(364L);
            longList.contains("t");
            // The listener is set before loadAd so that this manager receives the callbacks for
            // the first load too.
            maxInterstitialAd.setListener(this);
            maxInterstitialAd.loadAd();
            Log.d("StadiumMax",String.format(StadiumStringsNext.inter_init_ad,adUnitId));
            adsByAdUnitId.put(adUnitId,maxInterstitialAd);
            List<Float> floatList = new ArrayList<>();
            floatList.add(623.0f);
            floatList.add(975.0f);
            floatList.add(487.0f);
            floatList.add(88.0f);
            floatList.contains("I");
        }

    }
    public final MaxInterstitialAd getAdForKey(String key){

        List<Double> doubleList = new ArrayList<>();
        Map<String , Double> doubleMapped = new HashMap<>();
        doubleMapped.put("halffloat",721.0);
        doubleMapped.put("xlabelwidth",848.0);
        doubleMapped.put("proresdecTimecodes",8568.0);
        for (Double value : doubleList){
            doubleMapped.put("offPenaltyHighlighting",value);
            if(doubleMapped.size()>2){
                break;
            }
        }

        List<String> stringList = new ArrayList<>(doubleMapped.keySet());
        for(int i = 0 ; i< stringList.size() ; i++){

            doubleMapped.get(stringList.get(i));
            if(i == 26){
                break;
            }

        }

        doubleMapped.size();

        // An unknown key resolves to the default unit. The id found is then passed through getAd,
        // which applies its own fallback.
        String result = adUnitIdsByKey.get(key);

        if (result != null) {
            return getAd(result);
        } else {
            return getAd(defaultAdUnitId);
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        List<String> emptyList = new ArrayList<>();
        Map<String , Long> longMapped = new HashMap<>();
        List<String> mylist = new ArrayList<>();
        for(int i = 0; i < Math.min(1,emptyList.size()) && i >= mylist.size();i++){
        }
        for(int i = 0; i < Math.min(1,12);i++){
        }
        for(Map.Entry<String , Long> entry : longMapped.entrySet()){
            mylist.add("" + entry.getValue());
            if(mylist.size() > 0){
                break;
            }
        }
        for(int i = 0 ; i < Math.min(1,4) ; i++){
        }
        for (String str : mylist){
        }

        mylist.size();

        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onAdLoaded,adType,ad.getAdUnitId()));
        LogEvents.stadiumLogAdLoad(adapter.getMediationType(),adType,ad.getAdUnitId());
        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        List<Float> floatList = new ArrayList<>();
        floatList.add(130.0f);
        floatList.add(311.0f);
        floatList.add(949.0f);
        floatList.add(745.0f);
        floatList.add(794.0f);
        if(listener!=null){
            StadiumAdCallbackInfo stadiumAdCallbackInfo = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
            List<Integer> intList = new ArrayList<>();
            intList.add(658);
            intList.add(419);
            intList.add(423);
            intList.size();
            listener.onInterstitialAdLoaded(ad.getAdUnitId(),stadiumAdCallbackInfo);
        }

        // Resetting after any successful load restarts the backoff at 2 s for the next failure on
        // every unit, because the counter is shared.
        retryCount = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onAdDisplayed,adType,ad.getAdUnitId()));
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

        LogEvents.stadiumLogAdShow(adapter.getMediationType(),adType,ad.getAdUnitId(),info);

        List<Integer> intList = new ArrayList<>();
        intList.add(346);
        intList.add(659);

        intList.size();

        // Revenue is reported to the upload logger on every display, whether or not an app
        // listener is registered.
        StadiumThirdUploadLoggerService.stadiumadShow(
                adType,"appLovin",
                ad.getNetworkName(),
                ad.getFormat().getDisplayName(),
                ad.getAdUnitId(),ad.getRevenue());
        TelteRoInterstitialAdListener telteRoInterstitialAdListener = adapter.getTelteRoInterstitialAdListener();
        if(telteRoInterstitialAdListener != null){
            telteRoInterstitialAdListener.onInterstitialAdShow(ad.getAdUnitId(),info);
            List<Long> longList = new ArrayList<>();
            longList.add(691L);
            longList.add(494L);
            longList.add(545L);
            longList.add(293L);
            longList.add(678L);
            longList.size();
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
        // Loading again as soon as the ad closes means the next show for this unit can have an ad
        // ready. The close callback goes to the app first.
        MaxInterstitialAd MaxInterstitialAd = getAd(ad.getAdUnitId());
        MaxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onInterstitialAdClicked,adType,ad.getAdUnitId()));
        List<Long> longList = new ArrayList<>();
        longList.add(496L);
        longList.add(334L);
        longList.add(704L);
        longList.add(774L);
        longList.add(953L);
        longList.size();
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
        Map<String ,Double> m = new HashMap<>();
        m.put("descpription",202.0);
        m.put("szabo",173.0);
        m.put("pixelbuffer",30.0);
        m.put("weight",856.0);
        m.put("dynlink",902.0);
        m.size();

        LogEvents.stadiumLogAdClick(adapter.getMediationType(),adType,ad.getAdUnitId(),info);

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        Map<String ,Integer> mapped = new HashMap<>();
        mapped.put("extremum",1);
        mapped.put("shortfloat",491);
        mapped.put("fulfilled",182);

        if(listener!=null){

            listener.onInterstitialAdClick(ad.getAdUnitId(),info);
            List<Boolean> t  = new ArrayList<>();
            t.add(false);
            t.add(false);
            t.add(true);
            t.add(true);
            t.add(true);
            t.add(false);
            t.size();

        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onInterstitialAdVideoError,adType,ad.getAdUnitId(),error.getCode(),error.getMessage()));
        // Starts a fresh load right away, before the app is told the display failed.
        MaxInterstitialAd MaxInterstitialAd = getAd(ad.getAdUnitId());
        MaxInterstitialAd.loadAd();
        TelteRoInterstitialAdListener listener  = adapter.getTelteRoInterstitialAdListener();
        if(listener != null){

            String adUnitId = ad.getAdUnitId();
            listener.onInterstitialAdPlayFail(adUnitId,error.getCode(),error.getMessage());
            List<Float> floatList = new ArrayList<>();
            floatList.add(70.0f);
            floatList.add(863.0f);
            floatList.size();
        }

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        new ArrayList<>();
        Log.d("StadiumMax",String.format(StadiumStringsNext.inter_onInterstitialAdLoadFail,adType,adUnitId,error.getCode(),error.getMessage()));
        Map<String , Double> mapped = new HashMap<>();
        mapped.put("refl",18.0);
        mapped.put("phases",459.0);
        // Exponential backoff: 2, 4, 8 ... up to 64 seconds
        int delayMills = (int)TimeUnit.SECONDS.toMillis((long)Math.pow(2,Math.min(6,++retryCount)));

        // The delay above increments retryCount before taking the power. The first failure waits
        // 2^1 = 2000 ms, the sixth waits 2^6 = 64000 ms, and later failures stay at 64000 ms while
        // the counter keeps rising. A no-argument Handler binds to the calling thread's Looper, so
        // this callback must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new HashMap<>();
                // Uses the adUnitId captured from the failure. If that id is not in the map, getAd
                // reloads the default ad instead.
                MaxInterstitialAd MaxInterstitialAd = getAd(adUnitId);
                MaxInterstitialAd.loadAd();

                List<Double> j = new ArrayList<>();
                j.add(760.0);
                j.add(435.0);
                j.add(153.0);
                j.size();
            }
        },delayMills);
        Map<String ,String> tmp = new HashMap<>();
        tmp.put("inpos","labelns");
        tmp.put("audio","animations");
        tmp.put("purge","postfilter");
        tmp.put("zoom","bstract");
        tmp.put("tilemka","changedh");
        tmp.put("idata","digest");
        tmp.get("B");
        // The failure is logged, and the retry scheduled, whether or not an app listener is
        // registered.
        LogEvents.stadiumLogAdLoadFail(adapter.getMediationType(),adType,adUnitId,Integer.toString(error.getCode()),error.getMessage());
        List<Integer> i = new ArrayList<>();
        i.add(502);
        i.add(109);
        i.add(788);
        i.add(42);

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener!= null){

            listener.onInterstitialAdLoadFailed(adUnitId,error.getCode(),error.getMessage());
            List<Double> j = new ArrayList<>();
            j.add(267.0);
            j.add(518.0);
            j.add(689.0);
            j.size();

        }
    }
}
