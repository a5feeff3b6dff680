/*
 * Finds the installed APK path from the context and reads its channel string through
 * ApkChannelReader. It parses that string as a flat JSON object into a map of strings, splits out
 * the "channel" entry, and returns the key of the resulting KeyedValue. Null comes back when the
 * path is empty, no channel data exists, or the JSON does not parse.
 */
package com.teltero.stadiumandroidsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReader {
    public static String getChannel(Context context) {
        String psn = null;
        String channel = null;
        String apk = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                // Any Throwable while reading the application info leaves apk null, which skips
                // all reading below.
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
                // One bad key or value drops the whole map, so no pair is built and the method
                // returns null.
                map = null;
            }

            if (map != null) {
                channel = map.get("channel");
                map.remove("channel");
                // This is built whenever the JSON parsed, even when "channel" is missing and
                // channel is null; the other keys stay in the map.
                pair = new KeyedValue(channel, map);
            }
        }

        if (pair != null) {
            psn = pair.key;
        }

        return psn;
    }
}
