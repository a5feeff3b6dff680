/*
 * Carries six strings, among them a game id, a device id, an original JSON and its signature, set
 * by the constructor and read back through the stadiumget accessors. Some accessors first call
 * local helpers that return fixed values, but each accessor returns its matching field.
 * stadiumtoJson serializes the whole object with Gson.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;

public class CallSettings implements JsonOutput {
    public String gameId;
    public String system;
    public String pn;
    public String deviceId;
    public String originalJson;
    public String signature;
    /**
     * Null unless set elsewhere, and then Gson leaves it out of the JSON.
     */
    private volatile ArrayList<Boolean> adapterList;
    public volatile float readerSize = 0;
    private volatile boolean dialogEnabled = false;
    public CallSettings(String gameId, String system, String pn, String deviceId, String originalJson, String signature) {
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
        this.deviceId = deviceId;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String stadiumgetGameId() {
        computeRequirement(133.0, new ArrayList<>(), "greater");
        return gameId;
    }

    public String stadiumgetSystem() {
        return system;
    }

    public String stadiumgetPn() {
        isConsentSaved(2903L);
        return pn;
    }

    public String stadiumgetDeviceId() {
        // segmentStatus always returns a non-null string, so getClass() here cannot throw.
        segmentStatus().getClass();
        return deviceId;
    }

    public String stadiumgetOriginalJson() {
        return originalJson;
    }

    public String stadiumgetSignature() {
        return signature;
    }

    /**
     * Returns true for any argument.
     */
    public boolean isConsentSaved(long bandwidth) {
        return true;
    }

    /**
     * Returns 0 for any arguments.
     */
    public float computeRequirement(double levels, ArrayList<Boolean> libraries, String canBeDeleted) {
        HashMap<String,String> ConfigMap = new HashMap<>();
        return 0;
    }
    public String segmentStatus() {
        ArrayList<String> Fitting = new ArrayList<>();

        return "apng";
    }

    /**
     * Returns 77 whatever the object's state.
     */
    private float computeFocus() {
        HashMap<String,String> oprationlist = new HashMap<>();
        return 77;
    }

    @Override
    public String stadiumtoJson() {
        float pointGrid = computeFocus();
        // The output holds the six strings plus readerSize and dialogEnabled; null fields, a null
        // adapterList included, are left out under Gson's defaults.
        return new Gson().toJson(this);
    }
}
