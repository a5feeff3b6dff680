/*
 * Builds ad event records as string maps and passes them to LogUploadManager.stadiumlog, which
 * drops them when no uploader is set. The public event-name constants copy StadiumStrings values.
 * ThirdUploadLogger compares custom event tags against the cart, checkout, purchase and
 * subscription constants. Each helper fills its map in an anonymous HashMap subclass initializer
 * that captures the method's parameters, so every call creates a new map.
 */
package com.teltero.base.log;

import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.util.StadiumStrings;

import java.util.HashMap;

public class LogEvents {

    /**
     * Lifecycle event names, copied from StadiumStrings so callers can refer to them through
     * LogEvents.
     */
    public static final String stadiumGAME_START = StadiumStrings.GAME_START;
    public static final String stadiumATTR_ON = StadiumStrings.ATTR_ON;
    public static final String stadiumHEARTBEAT = StadiumStrings.HEARTBEAT;
    public static final String stadiumNATIVE_HEARTBEAT = StadiumStrings.NATIVE_HEARTBEAT;

    /**
     * Ad event names; the helpers below send the load, load fail, show and click events.
     */
    public static final String stadiumAD_LOAD = StadiumStrings.AD_LOAD;
    public static final String stadiumAD_LOAD_FAIL = StadiumStrings.AD_LOAD_FAIL;
    public static final String stadiumAD_SHOW = StadiumStrings.AD_SHOW;
    public static final String stadiumAD_SHOW_FAIL = StadiumStrings.AD_SHOW_FAIL;
    public static final String stadiumAD_CLICK = StadiumStrings.AD_CLICK;

    /**
     * Commerce event names; ThirdUploadLogger.stadiumlogCustomWithEvent matches a custom event's
     * tag against these four with equals to pick the typed callback.
     */
    public static final String stadiumADD_TO_CART = StadiumStrings.ADD_TO_CART;
    public static final String stadiumINIT_CHECKOUT = StadiumStrings.INIT_CHECKOUT;
    public static final String stadiumPURCHASE = StadiumStrings.PURCHASE;
    public static final String stadiumSUBSCRIPTION = StadiumStrings.SUBSCRIPTION;

    private volatile String gatherFeverStr;
    private volatile int gatherBridge_count = 0;


    /**
     * Sends the load event with three fields: mediation type, unit id and ad type. A null argument
     * is put into the map as a null value, and the installed uploader decides what to do with it.
     */
    public static void stadiumLogAdLoad(final String mediationType, final String adType, final String unitId) {
        LogUploadManager.stadiumlog(stadiumAD_LOAD, new HashMap<String, String>() {
            {
                put(StadiumStrings.mediation_type_1, mediationType);
                put(StadiumStrings.unit_id, unitId);
                put(StadiumStrings.ad_type, adType);
            }
        });
    }

    /**
     * Same three fields as the load event, plus the error code and message, both passed as
     * strings.
     */
    public static void stadiumLogAdLoadFail(final String mediationType, final String adType, final String unitId, final String errorCode, final String errorMsg) {
        LogUploadManager.stadiumlog(stadiumAD_LOAD_FAIL, new HashMap<String, String>() {
            {
                put(StadiumStrings.mediation_type_1, mediationType);
                put(StadiumStrings.unit_id, unitId);
                put(StadiumStrings.ad_type, adType);
                put(StadiumStrings.code, errorCode);
                put(StadiumStrings.message, errorMsg);
            }
        });
    }

    /**
     * Adds the network, ad source, placement and revenue read from the callback info.
     * stadiumAdCallbackInfo must be non-null, or the initializer throws NullPointerException
     * before anything is logged.
     */
    public static void stadiumLogAdShow(final String mediationType, final String adType, final String unitId, StadiumAdCallbackInfo stadiumAdCallbackInfo) {
        LogUploadManager.stadiumlog(stadiumAD_SHOW, new HashMap<String, String>() {
            {
                put(StadiumStrings.network_firm_id, stadiumAdCallbackInfo.stadiumgetNetwork());
                put(StadiumStrings.ad_adsource_id, stadiumAdCallbackInfo.stadiumgetAdsourceId());
                put(StadiumStrings.network_placement_id, stadiumAdCallbackInfo.stadiumgetPlacementId());
                put(StadiumStrings.mediation_type_1, mediationType);
                put(StadiumStrings.unit_id, unitId);
                put(StadiumStrings.ad_type, adType);
                // Revenue is formatted with %f, which gives six decimals in the default locale, so
                // 0.0125 becomes "0.012500"; some locales use a comma as the decimal separator.
                put(StadiumStrings.ad_revenue, String.format("%f", stadiumAdCallbackInfo.stadiumgetRevenue()));
            }
        });

    }

    /**
     * Same fields as the show event except revenue, so click records carry no revenue value.
     */
    public static void stadiumLogAdClick(final String mediationType, final String adType, final String unitId, StadiumAdCallbackInfo stadiumAdCallbackInfo) {
        LogUploadManager.stadiumlog(stadiumAD_CLICK, new HashMap<String, String>() {
            {
                put(StadiumStrings.network_firm_id, stadiumAdCallbackInfo.stadiumgetNetwork());
                put(StadiumStrings.ad_adsource_id, stadiumAdCallbackInfo.stadiumgetAdsourceId());
                put(StadiumStrings.network_placement_id, stadiumAdCallbackInfo.stadiumgetPlacementId());
                put(StadiumStrings.mediation_type_1, mediationType);
                put(StadiumStrings.unit_id, unitId);
                put(StadiumStrings.ad_type, adType);
            }
        });
    }
}
