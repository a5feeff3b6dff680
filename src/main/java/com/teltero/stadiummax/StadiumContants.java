/*
 * Holds fixed values for the AppLovin MAX ad code, such as the log tag, the platform name sent in
 * ad-show reports and the banner position codes. It also declares three volatile instance fields.
 */
package com.teltero.stadiummax;

import java.util.HashMap;

public class StadiumContants {
    public final static String stadiumMAX_LOG_TAG	    		=	"StadiumMax";					/** 广告平台在LOG TAG中显示的名称 */
    /**
     * Sent as the platform name in every ad-show report from StadiumMaxAppOpenManager.
     */
    public final static String stadiumAD_PLATFORM           = "appLovin";
    /**
     * Matches the key StadiumMaxAppOpenManager uses for its main ad unit in unitIdsByKey, where it
     * is written as a literal.
     */
    public final static String stadiumDEFAULT_STR				            = "default";
    public final static int stadiumBANNER_TOP 				=	0;				/** Banner广告展示的位置：屏幕上方 */
    public final static int stadiumBANNER_BOTTOM             =	1;				/** Banner广告展示的位置：屏幕下方 */
    public final static int stadiumBANNER_TOP_SAFE           =	2;				/** Banner广告展示的位置：屏幕上方（安全区域） */
    public final static int stadiumBANNER_BOTTOM_SAFE        =	3;				/** Banner广告展示的位置：屏幕下方（安全区域） */

    public volatile HashMap<String,Boolean> channelStadiumDict;
    public volatile float collapsibleServices_max = 0.0f;
    private volatile HashMap<String, Float> rewardedNameMap;
}
