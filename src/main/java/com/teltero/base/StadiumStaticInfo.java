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
        appVersion = DLWConsume.stadiumgetAppVersion(context,pn);
        // Android Id
        deviceid = DLWConsume.stadiumgetAndroidId(context);
        // 获取gaid
        idfa = DLWConsume.stadiumgetGaid(context);
        //sessionId 生成的算法：deviceid_timestamp_random
        long timestampSeconds = System.currentTimeMillis() / 1000;
        String timestamp = Long.toString(timestampSeconds);
        int randomNumber = new Random().nextInt(100);
        sessionId = deviceid + "_" + timestamp + "_" + randomNumber;
        idfv = "";
        android_id = deviceid;
        //厂商
        band = DLWConsume.stadiumgetBand();
        //型号
        model = DLWConsume.stadiumgetModel();
        deviceName = "";
        //安卓系统版本号
        systemVersion = DLWConsume.stadiumgetAndroidVersion();
        //是否有网络
        int networkStatus = DLWConsume.stadiumgetNetworkStatus(context);
        if (networkStatus == DLWConsume.stadiumNO_NET_WORK) {
            network = "none";
        }
        if (networkStatus == DLWConsume.stadiumWIFI) {
            network = "wifi";
        }
        if (networkStatus == DLWConsume.stadiumNO_WIFI) {
            network = "4g";
        }
        isVpn = DLWConsume.stadiumisVpn(context);
        isProxy = DLWConsume.stadiumisProxy(context);
    }

    /**
     *
     * 转json
     */
    public String toJson() {
        Gson gson = new Gson();
        String staticJson = gson.toJson(this);
        return staticJson;
    }
}
