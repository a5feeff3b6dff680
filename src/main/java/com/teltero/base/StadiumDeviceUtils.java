/*
 * Static helpers that read device and network facts from Android: identifiers, OS and app
 * versions, manufacturer and model, network type, and proxy and VPN state. The network, proxy and
 * VPN checks return ints rather than booleans. The proxy and VPN checks use -1 to mean an
 * exception was caught, and the network status returns one of the three constants below.
 */
package com.teltero.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.teltero.base.util.StadiumStrings;

import java.io.IOException;

public class StadiumDeviceUtils {

    // 无网络
    public static final int stadiumNO_NET_WORK = 0;
    // 移动网络
    public static final int stadiumNO_WIFI = 2;
    // WIFI网络
    public static final int stadiumWIFI = 1;

    private volatile String servicesParamHost;

    private volatile float healthCollapsibleHashedSpace = 0.0f;

    private volatile double decryptRectMax = 0.0;



    /**
     * Returns "" for null or empty input and the same string when it already starts uppercase;
     * otherwise only the first char is raised, so "samsung" gives "Samsung".
     */
    public static String stadiumcapitalize(String text) {
        if (text != null && text.length() != 0) {
            char firstChar = text.charAt(0);
            return Character.isUpperCase(firstChar) ? text : (Character.toUpperCase(firstChar) + text.substring(1));
        } else {
            return "";
        }
    }

    /**
     *  获取DeviceID
     */
    public static String stadiumgetAndroidId(Context context) {
        // Reads the secure setting stored under the key "android_id"; the value is passed through
        // as is and may be null.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        return androidId;
    }

    /**
     *  获取android版本号
     */
    public static String stadiumgetAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        // Puts the SDK level before the release name, so SDK 33 with release "13" gives "33 13".
        String version = String.valueOf(sdkInt + " " + release);
        return version;
    }

    /**
     *  获取app版本号
     */
    public static String stadiumgetAppVersion(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; an unknown package name falls back to the
            // StadiumStrings placeholder instead of throwing.
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return StadiumStrings.unknown_version;
        }
    }

    /**
     *  获取Band
     */
    public static String stadiumgetBand() {
        String band = stadiumcapitalize(Build.MANUFACTURER);
        return band;
    }

    /**
     *  获取 gaid
     */
    public static String stadiumgetGaid(Context context) {
        // Each checked exception of the lookup is only printed, which leaves the info null;
        // runtime exceptions are not caught here and reach the caller.
        AdvertisingIdClient.Info advertisingIdInfo = null;
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String id = "";
        try {
            // A null info throws here and is caught, so the method returns "" whenever the lookup
            // failed.
            id = advertisingIdInfo.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        String gaid = id;
        return gaid;
    }

    /**
     *  获取设备型号
     */
    public static String stadiumgetModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The match ignores case so the brand is not shown twice: manufacturer "HTC" with model
        // "HTC One" gives "HTC One", while "Google" with "Pixel 7" gives "Google Pixel 7".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return stadiumcapitalize(model);
        } else {
            String fullModel = stadiumcapitalize(manufacturer) + " " + model;
            return fullModel;
        }
    }

    /**
     *  获取是否wifi连接
     */
    public static int stadiumgetNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // 判断是否存在活跃的网络
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            // Wi-Fi is looked up on its own rather than read from the active network. Any active
            // non-Wi-Fi network, not only mobile data, yields stadiumNO_WIFI (2), and a Wi-Fi link
            // that is still connecting already counts as stadiumWIFI (1).
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // 判断是否连接
            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnectedOrConnecting();

            if (wifiConnected) {
                // WIFI网络
                return stadiumWIFI;
            } else {
                // 移动网络
                return stadiumNO_WIFI;
            }
        } else {
            // 无网络
            return stadiumNO_NET_WORK;
        }

    }

    /**
     * 代理检测
     */
    public static int stadiumisProxy(Context context){
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            String host;
            int port;
            // Below API 14 the android.net.Proxy host and port are used; from API 14 on, two JVM
            // system properties named in StadiumStrings are read instead.
            if (!(sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
                host = Proxy.getHost(context);
                port = Proxy.getPort(context);
            } else {
                host = System.getProperty(StadiumStrings.http_proxy_host);
                String portProperty = System.getProperty(StadiumStrings.http_proxy_port);
                // A missing port property becomes -1, which counts as no proxy; a non-numeric
                // value throws NumberFormatException, and the catch turns that into -1.
                port = Integer.parseInt(portProperty != null ? portProperty : "-1");
            }
            if (host != null && (host.length() > 0 && port != -1)) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * VPN
     */
    public static int stadiumisVpn(Context context) {
        // Returns 1 only when a VPN network exists and is connected, 0 when it is absent or down,
        // and -1 if the lookup throws, for example on a null context.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo vpnInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            int result = 0;
            if (vpnInfo != null) {
                result = vpnInfo.isConnected() ? 1 : 0;
            }
            return result;
        } catch (Exception e) {
            return -1;
        }
    }
}
