/*
 * Sign-out request body with no constructor arguments, serialized by Gson.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;

public class SignOutRequest implements JsonOutput {

    private volatile String initStr;

    private volatile ArrayList<String> attributionList;

    public SignOutRequest() {

    }

    @Override
    public String stadiumtoJson() {
        float onFrame = computeFlag("marker", "ontext", true);
        // Both fields start null and Gson skips nulls by default, so a fresh instance serializes
        // to "{}".
        return new Gson().toJson(this);
    }


    private float computeFlag(String OUTPUT, String outpath, boolean single) {
        // Returns the same constant for any arguments.
        return -490538;
    }
}
