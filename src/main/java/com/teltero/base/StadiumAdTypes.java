/*
 * Holds the ad type names as public static strings copied from StadiumStrings when the class
 * loads. They are not final, so reassigning one changes it for every reader of this class but
 * leaves the StadiumStrings value as it was.
 */
package com.teltero.base;

import com.teltero.base.util.StadiumStrings;

import java.util.HashMap;

public class StadiumAdTypes {

    public static String stadiumAD_TYPE_REWARD = StadiumStrings.ad_type_reward;
    public static String stadiumAD_TYPE_INTERSTITIAL = StadiumStrings.ad_type_interstitial;
    public static String stadiumAD_TYPE_BANNER = StadiumStrings.ad_type_banner;
    public static String stadiumAD_TYPE_APPOPEN = StadiumStrings.ad_type_appopen;
    public static String stadiumAD_TYPE_NATIVE = StadiumStrings.ad_type_native;

    public volatile int parseCodeHeatIdx = 0;

    public volatile HashMap<String,Float> modulePublishLoader_map;

    public volatile int paramsStadiumgoogleOrder_idx = 0;
}
