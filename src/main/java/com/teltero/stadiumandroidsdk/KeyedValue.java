package com.teltero.stadiumandroidsdk;

import java.util.Map;

/**
 * The channel read from the APK signing block (key) and the other entries stored with it.
 */
public class KeyedValue {
    public final String key;
    public final Map<String, String> extras;

    public KeyedValue(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }
}
