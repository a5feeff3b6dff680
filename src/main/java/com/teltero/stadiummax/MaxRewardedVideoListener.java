/*
 * Bridges AppLovin MAX rewarded-ad callbacks to the adapter's TelteRoRewardedVideoListener and
 * logs each event. The constructor parses a placement-to-ad-unit string, creates one MaxRewardedAd
 * for each distinct ad unit with this object as its listener, and starts loading each one. After
 * that the SDK drives control: load, failure, display, click, hide and reward callbacks arrive
 * here, are logged, and are forwarded whenever the adapter currently holds a listener. Failed
 * loads, failed displays and hidden ads each start a new load of the same unit, so an ad is kept
 * ready.
 */
package com.teltero.stadiummax;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.teltero.base.StadiumAdTypes;
import com.teltero.base.log.LogEvents;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.TelteRoRewardedVideoListener;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MaxRewardedVideoListener implements MaxRewardedAdListener {
    public Activity activity = null;
    public String defaultAdUnitId = null;
    public StadiumMaxAdapter adapter = null;
    /**
     * Consecutive load failures counted across all ad units, shared by every MaxRewardedAd created
     * here; it sets the retry backoff and any successful load resets it to 0.
     */
    public int retryCount = 0;
    public String adType = StadiumAdTypes.stadiumAD_TYPE_REWARD;
    // Ad unit ID to rewarded ad
    public Map<String,MaxRewardedAd> rewardedAds = new HashMap<String, MaxRewardedAd>();
    // Placement to ad unit ID
    public Map<String, String> placementAdUnits = new HashMap<String,String>();

    /**
     * Fields are assigned before setupAdUnits runs because it passes activity and adapter to
     * MaxRewardedAd.getInstance; pairs must be non-null.
     */
    public MaxRewardedVideoListener(Activity activity, StadiumMaxAdapter adapter, String defaultUnitID, String pairs){
        this.activity = activity;
        this.defaultAdUnitId = defaultUnitID;
        this.adapter = adapter;
        String logMsg = StadiumStringsNext.ready_to_init_the_reward +defaultUnitID+" "+pairs;
        Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,logMsg);
        setupAdUnits(pairs);
    }

    /**
     * Looks up by ad unit ID, not by placement; an unknown ID falls back to the default unit's ad,
     * which is null if pairs reassigned the "default" placement and no other placement uses the
     * default unit.
     */
    public final MaxRewardedAd getRewardedAd(String adUnitID)
    {
        MaxRewardedAd rewardedAd = rewardedAds.get(adUnitID);
        if(rewardedAd != null)
        {
            return rewardedAd;
        }
        else {
            return rewardedAds.get(defaultAdUnitId);
        }
    }

    /**
     * Expects pairs as placements=adUnit joined by '#', with placements separated by commas; every
     * pair must contain '=' or reading pairSize[1] throws. For example "main,shop=U1#bonus=U2"
     * with default D yields default→D, main→U1, shop→U1, bonus→U2, so three ads (D, U1, U2) are
     * created.
     */
    public final void setupAdUnits(String pairs)
    {
        // Seeded first so that a later pair can override the "default" placement.
        placementAdUnits.put("default",defaultAdUnitId);

        // An empty string skips parsing and leaves only the default unit.
        if(pairs.length() > 0)
        {
            String[] pairList = pairs.split("#");
            for (String pair : pairList)
            {
                String[] pairSize = pair.split("=");
                String[] placements = pairSize[0].split(",");
                String adUnitID = pairSize[1];
                for (String placement: placements)
                {
                    String logMsg = StadiumStringsNext.reward_add_pair+placement+" "+adUnitID;
                    Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,logMsg);
                    // A placement listed again later overwrites its earlier mapping.
                    placementAdUnits.put(placement,adUnitID);
                }
            }//for
        }//if

        // Several placements can share one ad unit; deduplicating keeps one MaxRewardedAd and one
        // load per unit.
        Set<String> uniqueAdUnits = new HashSet<String>();
        for (String adUnitId: placementAdUnits.values())
        {
            uniqueAdUnits.add(adUnitId);
        }

        for (String adUnitId: uniqueAdUnits)
        {
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance( adUnitId, adapter.stadiumgetApplovinSdkInstance(), activity );
            // The listener is attached before loadAd so that the first load result is delivered
            // here.
            rewardedAd.setListener( this );
            rewardedAd.loadAd();
            Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG,StadiumStringsNext.reward_init_ad+adUnitId);

            rewardedAds.put(adUnitId,rewardedAd);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onRewardedVideoAdLoaded + ad.getAdUnitId());
        LogEvents.stadiumLogAdLoad(adapter.getMediationType(),adType,ad.getAdUnitId());

        TelteRoRewardedVideoListener adListener = adapter.getTelteRoRewardedVideoListener();
        if(adListener != null)
        {
            adListener.onRewardedVideoAdLoaded(ad.getAdUnitId(), StadiumMaxAdInfoMapper.toAdCallbackInfo(ad));
        }
        // The reset comes after forwarding, so the next failure on any unit starts again at the
        // 2-second delay.
        retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onRewardedVideoAdFailed + adUnitId + " " + error.getCode() + " " + error.getMessage());

        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds.
        retryCount++;

        // The exponent is capped at 6: retryCount 1 gives 2 s, 2 gives 4 s, 3 gives 8 s, and 6 or
        // more gives 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryCount ) ) );

        // The no-argument Handler posts to the calling thread's Looper, so this callback must
        // arrive on a thread that has one.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Resolved at run time through getRewardedAd, so an unknown unit retries the
                // default unit's ad instead.
                getRewardedAd(adUnitId).loadAd();
            }
        }, delayMillis );

        LogEvents.stadiumLogAdLoadFail(adapter.getMediationType(),adType,adUnitId,Integer.toString(error.getCode()),error.getMessage());

        TelteRoRewardedVideoListener listener = adapter.getTelteRoRewardedVideoListener();
        if(listener != null)
        {
            int errorCode = error.getCode();
            listener.onRewardedVideoAdLoadFailed(adUnitId,errorCode,error.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad)
    {
        Log.d( StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onAdDisplayed + ad.getAdUnitId());
        StadiumAdCallbackInfo info = (StadiumMaxAdInfoMapper.toAdCallbackInfo(ad));
        LogEvents.stadiumLogAdShow(adapter.getMediationType(),adType,ad.getAdUnitId(),info);

        TelteRoRewardedVideoListener adListener = adapter.getTelteRoRewardedVideoListener();
        if(adListener != null)
        {
            adListener.onRewardedVideoAdPlayStart(ad.getAdUnitId(), info);
        }

        // Reports the impression and its revenue to the upload logger, tagging the mediation with
        // the fixed "appLovin" label.
        StadiumThirdUploadLoggerService.stadiumadShow(
                adType,
                "appLovin",
                ad.getNetworkName(),
                ad.getFormat().getDisplayName(),
                ad.getAdUnitId(),
                ad.getRevenue()
        );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        Log.d( StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onAdDisplayFailed + ad.getAdUnitId() + error.getCode() + " " + error.getMessage());

        TelteRoRewardedVideoListener listener = adapter.getTelteRoRewardedVideoListener();
        if(listener != null)
        {
            listener.onRewardedVideoAdPlayFail(ad.getAdUnitId(),Integer.toString(error.getCode()),error.getMessage());
        }
        // Reloads at once so a fresh ad replaces the one that failed to show.
        getRewardedAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad)
    {
        Log.d( StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onAdClicked + ad.getAdUnitId());
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);
        LogEvents.stadiumLogAdClick(adapter.getMediationType(),adType,ad.getAdUnitId(),info);

        TelteRoRewardedVideoListener listener = adapter.getTelteRoRewardedVideoListener();
        if(listener != null)
        {
            listener.onRewardedVideoAdPlayClicked(ad.getAdUnitId(),info);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad)
    {
        Log.d( StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onAdHidden + ad.getAdUnitId());
        StadiumAdCallbackInfo info = (StadiumMaxAdInfoMapper.toAdCallbackInfo(ad));

        TelteRoRewardedVideoListener listener = adapter.getTelteRoRewardedVideoListener();
        if(listener != null)
        {
            listener.onRewardedVideoAdPlayClosed(ad.getAdUnitId(),info);
        }

        // A shown ad is not reused, so the same unit is reloaded for the next show.
        getRewardedAd(ad.getAdUnitId()).loadAd();
    }

    /**
     * Only logged; nothing is forwarded for video start or completion.
     */
    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {
        Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onRewardedVideoStarted + maxAd.getAdUnitId());
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
        Log.d(StadiumStringsNext.stadiumMAX_LOG_TAG, adType + StadiumStringsNext.onRewardedVideoCompleted + maxAd.getAdUnitId());
    }

    /**
     * The only path that delivers the reward to the adapter's listener; no LogEvents entry is
     * written for it.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        StadiumAdCallbackInfo info = StadiumMaxAdInfoMapper.toAdCallbackInfo(ad);

        TelteRoRewardedVideoListener listener = adapter.getTelteRoRewardedVideoListener();
        if(listener != null)
        {
            listener.onReward(ad.getAdUnitId(),info);
        }
    }
}
