/*
 * Pairs a login type with a map of login details and serializes both with Gson, with the map
 * becoming a nested JSON object.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginPayload implements JsonOutput {

    public String loginType;

    /**
     * Held as the caller passed it, so later changes to that map show up in the JSON.
     */
    public Map<String, String> loginInfo;
    private volatile int tag = 0;


    public volatile int versionTag = 0;
    public LoginPayload(String loginType, Map<String, String> loginInfo) {
        this.loginType = loginType;
        this.loginInfo = loginInfo;
    }

    public String stadiumgetLoginType() {
        ArrayList<Integer> preStage = new ArrayList<>();
        // resolveTag always returns a non-null string, so getClass() cannot throw here.
        resolveTag(true, 5420.0, preStage).getClass();
        return loginType;
    }

    public Map<String, String> stadiumgetLoginInfo() {
        return loginInfo;
    }

    private long computeOffset(int move, float designed) {
        // Returns 0 for any arguments.
        return 0;
    }

    private String resolveTag(boolean afterCutoff, double omitProbably, ArrayList<Integer> inputs) {

        Map<String,String> config = new HashMap<>();
        return "disables";
    }

    @Override
    public String stadiumtoJson() {
        long point = computeOffset(5415, 68.0F);
        // The output also carries tag and versionTag, as Gson includes private and volatile
        // fields.
        return new Gson().toJson(this);
    }
}
