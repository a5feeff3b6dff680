/*
 * Holds a game's settings as public mutable fields: a game name, debug and region flags, banner
 * size, and Android keys, event tokens and ad placement ids for several third-party services, plus
 * a set of URLs. It has no methods, so other code reads and assigns the fields directly. Strings
 * start empty and the banner width and height start at -1, so readers see those defaults until a
 * caller assigns real values.
 */
package com.teltero.base;

import java.util.ArrayList;
import java.util.HashMap;

public class KPurchaseInfo {
    private volatile HashMap<String, Double> collapsibleCheckMap;

    public volatile ArrayList<Integer> moduleServerExceptionArray;

    private volatile float reviewFilterOffset = 0.0f;

    //标记游戏名
    public String gameName = "demo";

    //是否开启debug模式
    public boolean debug = true;

    //是否在中国
    public boolean chn = false;

    //banner的高
    public int bannerHeight = -1;

    //banner的宽
    public int bannerWidth = -1;

    //安卓adjust的key
    public String androidAdjustAppkey = "";
    //安卓adjust的gamestart事件
    public String androidAdjustGameStart = "";
    //安卓adjust的register事件
    public String androidAdjustRegister = "";
    //安卓adjust的login事件
    public String androidAdjustLogin = "";
    //安卓adjust的addToCart事件
    public String androidAdjustAddToCart = "";
    //安卓adjust的initCheckout事件
    public String androidAdjustInitCheckout = "";
    //安卓adjust的purchase事件
    public String androidAdjustPurchase = "";
    //安卓adjust的subscribe事件
    public String androidAdjustSubscription = "";
    //安卓appsflyerkey
    public String androidAppsflyerkey = "";
    //安卓热云的渠道
    public String androidRychannel = "";
    //安卓热云的密钥
    public String androidRykey = "";
    //topon的appid
    public String androidTopOnAppid = "";
    //topon的appkey
    public String androidTopOnKey = "";
    //topon的banner广告id
    public String androidToponBannePlacementId = "";
    //topon的插屏广告id
    public String androidToponInterstitialPlacementId = "";
    //topon的插屏广告id集合
    public String androidToponInterstitialMap = "";
    //topon的激励视频广告id
    public String androidToponRewardPlacementId = "";
    //topon的激励视频广告id集合
    public String androidToponRewardMap = "";
    //topon的开屏广告id
    public String androidToponAppOpenPlacementId = "";
    //bugly id
    public String androidBuglyId = "";
    //topon的小型原生广告id
    public String androidToponNativeSmallPlacementId = "";
    //topon的中型原生广告id
    public String androidToponNativeMediumPlacementId = "";
    //topon的手动渲染原生广告id
    public String androidToponNativeManualPlacementId = "";
    /**
     * Like the keys above, these strings default to "" rather than null, so code that reads them
     * before assignment gets an empty string and never a null.
     */
    public String adtag = "";
    public String itemResult = "";
    public String dataUpdateProject = "";
    public String stadiumgameUrl = "";
    public String gameUrl = "";
    public String dataUpdateUrl = "";
    public String adUrl = "";
    /**
     * Stays false unless some caller sets it.
     */
    public boolean flowSettingEnabled = false;
    /**
     * Both policy links start empty and need assigning before any use that expects a real address.
     */
    public String privatePolicyUrl = "";
    public String termsServiceUrl = "";
}
