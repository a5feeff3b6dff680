/*
 * Translates untyped interstitial event maps into typed calls on the adapter's interstitial
 * listener. Each callback pulls the keys it needs from the map, using "" for strings, -1 for
 * errorCode and 0.0 for revenue when a key is absent. buildCallbackInfo does the same to assemble
 * revenue, network, placement and ad source into a StadiumAdCallbackInfo. Load, load-failure and
 * show events are also written to LogEvents under the adapter's mediation type, and every event is
 * forwarded only when the adapter currently holds a listener.
 */
package com.teltero.stadiummax;

import com.teltero.base.log.LogEvents;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.TelteRoInterstitialAdListener;
import com.teltero.stadiumandroidsdk.StadiumProFactory;

import java.util.Map;

/**
 * Forwards the map-based interstitial callbacks from StadiumProFactory to the adapter's
 * TelteRoInterstitialAdListener. It registers itself with the shared factory instance when it
 * is constructed.
 */
public class ProInterstitialListener implements  StadiumProFactory.StadiumProInterstitialAdListener {

    /**
     * Read on every callback to fetch the current listener and mediation type, so a listener set
     * or cleared later on the adapter takes effect at once.
     */
    public StadiumMaxAdapter adapter =null;

    public ProInterstitialListener(StadiumMaxAdapter adapter){
        StadiumProFactory.shareInstance().stadiumSetInterstitialAdListener(this);
        this.adapter = adapter;
    }

    /**
     * Only revenue, network, placementId and adsourceId reach the result, and any missing key
     * keeps its default. Values go through String.valueOf, so revenue may arrive as a number or a
     * numeric string: 0.0025 and "0.0025" both parse to 0.0025, while a non-numeric value throws
     * NumberFormatException.
     */
    public final StadiumAdCallbackInfo buildCallbackInfo(Map<String, Object> extra)
    {
        String adType = "";
        if(extra.containsKey("adType"))
        {
            adType = String.valueOf(extra.get("adType"));
        }
        String mediationType = "";
        if(extra.containsKey("mediationType"))
        {
            mediationType = String.valueOf(extra.get("mediationType"));
        }
        String adUnitId = "";
        if(extra.containsKey("adUnitId"))
        {
            adUnitId = String.valueOf(extra.get("adUnitId"));
        }
        double revenue = 0.0;
        if(extra.containsKey("revenue"))
        {
            revenue =  Double.parseDouble(String.valueOf(extra.get("revenue")));
        }
        String network = "";
        if(extra.containsKey("network"))
        {
            network = String.valueOf(extra.get("network"));
        }
        String placementId = "";
        if(extra.containsKey("placementId"))
        {
            placementId = String.valueOf(extra.get("placementId"));
        }
        String adsourceId = "";
        if(extra.containsKey("adsourceId"))
        {
            adsourceId = String.valueOf(extra.get("adsourceId"));
        }

        int errorCode = -1;
        if(extra.containsKey("errorCode"))
        {
            errorCode = Integer.parseInt(String.valueOf(extra.get("errorCode")));
        }
        String errorMsg = "";
        if(extra.containsKey("errorMsg"))
        {
            errorMsg = String.valueOf(extra.get("errorMsg"));
        }
        StadiumAdCallbackInfo callbackInfo = new StadiumAdCallbackInfo(revenue,network,placementId,adsourceId);
        return  callbackInfo;
    }

    /**
     * Forwards only; unlike load and show, a close is not recorded in LogEvents.
     */
    @Override
    public void onInterstitialAdClose(Map<String, Object> extra){

        String adUnitId = "";
        if(extra.containsKey("adUnitId"))
        {
            adUnitId = String.valueOf(extra.get("adUnitId"));
        }

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener != null)
        {
            listener.onInterstitialAdClose(adUnitId,buildCallbackInfo(extra));
        }
    }

    /**
     * When errorCode is present it must be an integer or an integer string, or parseInt throws;
     * when it is absent, -1 is both logged as "-1" and forwarded.
     */
    @Override
    public void onInterstitialAdLoadFailed(Map<String, Object> extra) {

        String adType = "";
        if(extra.containsKey("adType"))
        {
            adType = String.valueOf(extra.get("adType"));
        }
        String adUnitId = "";
        if(extra.containsKey("adUnitId"))
        {
            adUnitId = String.valueOf(extra.get("adUnitId"));
        }
        int errorCode = -1;
        if(extra.containsKey("errorCode"))
        {
            errorCode = Integer.parseInt(String.valueOf(extra.get("errorCode")));
        }
        String errorMsg = "";
        if(extra.containsKey("errorMsg"))
        {
            errorMsg = String.valueOf(extra.get("errorMsg"));
        }

        // Logged before forwarding, so the failure is recorded even when no listener is attached.
        LogEvents.stadiumLogAdLoadFail(adapter.getMediationType(),adType,adUnitId,Integer.toString(errorCode),errorMsg);

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener != null)
        {
            listener.onInterstitialAdLoadFailed(adUnitId,errorCode,errorMsg);
        }
    }


    @Override
    public void onInterstitialAdLoaded(Map<String, Object> extra){
        String adType = "";
        if(extra.containsKey("adType"))
        {
            adType = String.valueOf(extra.get("adType"));
        }
        String adUnitId = "";
        if(extra.containsKey("adUnitId"))
        {
            adUnitId = String.valueOf(extra.get("adUnitId"));
        }
        // Recorded whether or not a listener is attached; the listener then gets the ad unit ID
        // plus the callback info built from the same map.
        LogEvents.stadiumLogAdLoad(adapter.getMediationType(),adType,adUnitId);

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener != null)
        {
            listener.onInterstitialAdLoaded(adUnitId,buildCallbackInfo(extra));
        }
    }

    @Override
    public void onInterstitialAdPlayStart(Map<String, Object> extra){
        String adType = "";
        if(extra.containsKey("adType"))
        {
            adType = String.valueOf(extra.get("adType"));
        }
        String adUnitId = "";
        if(extra.containsKey("adUnitId"))
        {
            adUnitId = String.valueOf(extra.get("adUnitId"));
        }
        // The callback info is built twice from the same map, once for the log and once for the
        // listener, so both carry equal values.
        LogEvents.stadiumLogAdShow(adapter.getMediationType(),adType,adUnitId,buildCallbackInfo(extra));

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener != null)
        {
            // Play start is reported to the listener as its show event.
            listener.onInterstitialAdShow(adUnitId,buildCallbackInfo(extra));
        }
    }

    /**
     * Forwards the parsed code and message, with -1 and "" when absent, but writes no LogEvents
     * entry.
     */
    @Override
    public void onInterstitialAdPlayFailed(Map<String, Object> extra){

        String adUnitId = "";
        if(extra.containsKey("adUnitId"))
        {
            adUnitId = String.valueOf(extra.get("adUnitId"));
        }
        int errorCode = -1;
        if(extra.containsKey("errorCode"))
        {
            errorCode = Integer.parseInt(String.valueOf(extra.get("errorCode")));
        }
        String errorMsg = "";
        if(extra.containsKey("errorMsg"))
        {
            errorMsg = String.valueOf(extra.get("errorMsg"));
        }

        TelteRoInterstitialAdListener listener = adapter.getTelteRoInterstitialAdListener();
        if(listener != null)
        {
            listener.onInterstitialAdPlayFail(adUnitId,errorCode,errorMsg);
        }
    }
}
