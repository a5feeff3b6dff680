/*
 * Holds a login type and serializes the whole object, loginType included, with Gson.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsentConfig implements JsonOutput {

    public String loginType;

    /**
     * Gson writes it as a nested object when it is set and leaves it out while it is null.
     */
    public volatile HashMap<String,Float> consentMap;
    private volatile float spacing = 0;

    public ConsentConfig(String loginType) {
        this.loginType = loginType;

    }

    public String stadiumgetLoginType() {

        float IMDb = computeLevel(108.0F);
        return loginType;
    }
    private float computeLevel(float needed) {
        ArrayList<Integer> VMAF = new ArrayList<>();

        // Returns -10 for any input; stadiumgetLoginType returns loginType regardless.
        return -10;
    }

    @Override
    public String stadiumtoJson() {

        long period = computeWidth(3366.0F, false, new ArrayList<>());

        // The private spacing field is written too, since Gson reads fields directly.
        return new Gson().toJson(this);
    }
    private long computeWidth(float score, boolean ratio, ArrayList<Integer> indexes) {
        return 0;
    }
}
