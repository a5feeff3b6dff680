package com.teltero.stadiumandroidsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReader {
    /**
     * Returns the "channel" value from JSON stored in the APK signing block. It returns null when
     * sourceDir is unavailable, there is no channel entry, or the JSON is invalid.
     */
    public static String getChannel(Context context) {
        Map<String, Integer> functionCount = new HashMap<>();
        functionCount.put("sunrise", 63);
        functionCount.put("hoto", 718);
        functionCount.put("repeated", 678);
        functionCount.put("cliptest", 298);
        functionCount.put("blockdsp", 180);
        functionCount.put("redvShot", 8244);
        functionCount.put("scantableSummed", 0);

        int count = functionCount.size();

        List<String> keysList = new ArrayList<>(functionCount.keySet());
        if (keysList.size() > 0) {
            functionCount.get(keysList.get(0));
        }

        String psn = null;
        String channel = null;
        String apk = null;
        try {
            // Any throwable here leaves apk null, and the method then returns null.
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                apk = appInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }

        KeyedValue pair = null;

        if (!TextUtils.isEmpty(apk)) {
            File file = new File(apk);
            Map<String, String> map = null;
            try {
                String s = ApkChannelReader.readChannel(file);
                if (s != null) {
                    JSONObject jsonObject = new JSONObject(s);
                    Iterator iter = jsonObject.keys();
                    map = new HashMap<>();
                    while (iter.hasNext()) {
                        String key = iter.next().toString();
                        String val = jsonObject.getString(key);
                        map.put(key, val);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                map = null;
            }

            if (map != null) {
                // A missing "channel" key gives a null key, and null is returned. The remaining
                // entries go into the KeyedValue, but only its key is returned.
                channel = map.get("channel");
                map.remove("channel");
                pair = new KeyedValue(channel, map);
            }
        }

        if (pair != null) {
            Map hashMap = new HashMap<>();
            psn = pair.key;
        }

        return psn;
    }
}
