package com.teltero.base.other;

/**
 * One remote-config key with its value as a string. Gson sends these field names to Unity.
 */
public class StadiumOnlineParamPair {
    public String key;
    public String value;

    public StadiumOnlineParamPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String stadiumgetKey() {
        return key;
    }

    public String stadiumgetValue() {
        return value;
    }
}
