/*
 * Takes a snapshot of device and app details once, in the constructor, using the application
 * context and device utility calls, then turns the object into JSON with Gson on request. The
 * fields are public and nothing refreshes them, so values such as the network type reflect the
 * moment of construction.
 */
package com.teltero.base;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Random;

public class StadiumStaticInfo {
    private volatile long backIconTypeFlag = 0;

    private volatile int backgroundFirebaseSum = 0;

    public String platform = "android";
    public String idfa = "";
    public String uid = "";
    public String network = "";
    /**
     * Both start at -1 and are overwritten in the constructor.
     */
    public int isVpn = -1;
    public int isProxy = -1;

    public String sessionId;
    public String deviceid;
    public String band;
    public String model;
    public String appVersion;
    public String idfv;
    public String android_id;
    public String deviceName;
    public String systemVersion;
    public String pn;
    public String gameName;



    public StadiumStaticInfo(Context context,String gameName) {
        this.gameName = gameName;
        pn = context.getApplicationContext().getPackageName();
        appVersion = StadiumDeviceUtils.stadiumgetAppVersion(context,pn);
        // Android Id
        deviceid = StadiumDeviceUtils.stadiumgetAndroidId(context);
        // 获取gaid
        idfa = StadiumDeviceUtils.stadiumgetGaid(context);
        //sessionId 生成的算法：deviceid_timestamp_random
        long timestampSeconds = System.currentTimeMillis() / 1000;
        String timestamp = Long.toString(timestampSeconds);
        int randomNumber = new Random().nextInt(100);
        // With device id abc, time 1234 and random 7, this gives abc_1234_7. Since nextInt(100)
        // yields 0 to 99, two sessions on one device in the same second share an id one time in a
        // hundred.
        sessionId = deviceid + "_" + timestamp + "_" + randomNumber;
        // Always empty on Android, as is deviceName below.
        idfv = "";
        android_id = deviceid;
        //厂商
        band = StadiumDeviceUtils.stadiumgetBand();
        //型号
        model = StadiumDeviceUtils.stadiumgetModel();
        deviceName = "";
        //安卓系统版本号
        systemVersion = StadiumDeviceUtils.stadiumgetAndroidVersion();
        //是否有网络
        int networkStatus = StadiumDeviceUtils.stadiumgetNetworkStatus(context);
        // If the status matches none of the three constants, network keeps its initial empty
        // string.
        if (networkStatus == StadiumDeviceUtils.stadiumNO_NET_WORK) {
            network = "none";
        }
        if (networkStatus == StadiumDeviceUtils.stadiumWIFI) {
            network = "wifi";
        }
        if (networkStatus == StadiumDeviceUtils.stadiumNO_WIFI) {
            network = "4g";
        }
        isVpn = StadiumDeviceUtils.stadiumisVpn(context);
        isProxy = StadiumDeviceUtils.stadiumisProxy(context);
    }

    /**
     *
     * 转json
     */
    public String toJson() {
        // Gson uses the field names as JSON keys, so renaming a field changes the output, and by
        // default it omits fields that are null.
        Gson gson = new Gson();
        String staticJson = gson.toJson(this);
        return staticJson;
    }
}
