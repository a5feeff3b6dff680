/*
 * Request body with no constructor arguments whose JSON form Gson builds from its own fields.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;

public class AuthRequest implements JsonOutput {

    public volatile int index = 0;

    private volatile String versionString;
    private volatile boolean hashEnabled = false;

    public volatile long stateMark = 0;
    public AuthRequest() {

    }

    @Override
    public String stadiumtoJson() {

        double score = computeRound("skin", true, new ArrayList<>());
        // Gson writes private and volatile fields as well and by default skips nulls, so a fresh
        // instance gives index, hashEnabled and stateMark but no versionString.
        return new Gson().toJson(this);
    }

    private double computeRound(String skin, boolean cycles, ArrayList<Float> abs) {

        ArrayList<Integer> config = new ArrayList<>();
        // Returns 0 whatever its arguments.
        return 0;
    }
}
