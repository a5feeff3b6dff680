/*
 * Static helpers for string storage in named private SharedPreferences files, Base64 encoding and
 * decoding, AES decoding of Base64 text, a fixed base library version and a non-empty check. The
 * read, save and clear methods need an Activity only to open the preferences file named by
 * namespace. Each one logs under the StadiumStrings tag.
 */
package com.teltero.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.teltero.base.util.StadiumStrings;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StadiumUtils {

    private volatile boolean canUnitDemoView = false;

    private volatile String consentPath;

    private volatile double rewardedImpressionMargin = 0.0;




    /**
     * Removes the key from the namespace file. apply() commits to memory at once and writes to
     * disk in the background, so a read right after already misses the key.
     */
    public static void stadiumclearDiskData(Activity activity, String namespace, String key) {
        SharedPreferences preferences = activity.getSharedPreferences(namespace, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
        Log.i(StadiumStrings.teltero_log_tag, StadiumStrings.clear_data_to+ namespace + " " + key);
    }

    /**
     * AES Decode To String
     */
    public static String stadiumdecodeAESToString(String data, String secretKey) {
        try {
            // Only the first 16 chars are used as the key; a 20-char ASCII secret gives a 16-byte
            // AES-128 key. Non-ASCII chars make more than 16 bytes, init then throws, and the
            // catch returns null.
            if (secretKey != null && secretKey.length() >= 16) {
                byte[] keyBytes = secretKey.substring(0, 16).getBytes("UTF-8");
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                // The data is Base64 text decoded before ECB decryption with PKCS7 padding. Bad
                // Base64, a null input, a wrong key or bad padding all end in the catch and return
                // null.
                byte[] encrypted = stadiumdecodeToByte(data);
                byte[] decrypted = cipher.doFinal(encrypted);
                return new String(decrypted, "UTF-8");
            } else {
                Log.e(StadiumStrings.teltero_log_tag, StadiumStrings.secret_key_null_or_less_16);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64 Decode To Data
     */
    public static byte[] stadiumdecodeToByte(String text) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; that is not caught
            // here and reaches the caller, as does a NullPointerException for null text.
            byte[] decoded = Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT);
            return decoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64 decode
     */
    public static String stadiumdecodeToString(String text) {
        String decoded;
        try {
            // The decoded bytes become text in the platform default charset, since no charset is
            // named here.
            decoded = new String(Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT ));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        return decoded;
    }

    /**
     * String Encode To String
     */
    public static String stadiumencodeToString(String text) {
        String encoded;
        try {
            // The DEFAULT flag wraps output at 76 chars and ends it with a newline, so the result
            // is not a single bare line.
            encoded = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        return encoded;
    }

    /**
     * 获取当前base版本
     */
    public static String stadiumgetBaseVersion() {
        // Fixed string reported as this base library's version.
        return "0.0.24";
    }

    /**
     * True for any string with at least one char, so " " counts as not null.
     */
    public static boolean stadiumnotNull(String text) {
        boolean notNull = false;
        if (text != null && text.length() > 0) {
            notNull = true;
        }
        return notNull;
    }

    /**
     *
     * 读取本地data
     * @param namespace 命名空间
     */
    public static String stadiumreadDiskData(Activity activity, String namespace, String key) {
        SharedPreferences preferences = activity.getSharedPreferences(namespace, Activity.MODE_PRIVATE);
        // A missing key and a stored empty string both come back as null; only non-empty values
        // are logged, in full.
        String value = preferences.getString(key, "");
        if (value != null && value.length() > 0) {
            Log.i(StadiumStrings.teltero_log_tag, StadiumStrings.read_data_from_local+ namespace + " " + key + " " + value);
            return value;
        }
        return null;
    }

    /**
     * Stores the value under key in the namespace file with an asynchronous apply(); the log line
     * shows namespace and key but not the value.
     */
    public static void stadiumsaveDiskData(Activity activity, String namespace, String key, String value) {
        SharedPreferences preferences = activity.getSharedPreferences(namespace, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        Log.i(StadiumStrings.teltero_log_tag, StadiumStrings.save_data_to+ namespace + " " + key);
    }

}
