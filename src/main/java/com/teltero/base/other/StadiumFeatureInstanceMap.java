package com.teltero.base.other;

import com.teltero.base.util.StadiumStrings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of optional feature implementations. A module registers its instance from its
 * stadiuminit; a getter returns null while nothing is registered under its name.
 */
public class StadiumFeatureInstanceMap {
    private static final Map<String, Object> instances = new ConcurrentHashMap<>();

    public static void stadiumputInstance(String name, Object featureInstance) {
        instances.put(name, featureInstance);
    }

    public static StadiumFacebookShare stadiumgetFacebookShareInstance() {
        return (StadiumFacebookShare) instances.get(StadiumStrings.facebook_share);
    }
}
