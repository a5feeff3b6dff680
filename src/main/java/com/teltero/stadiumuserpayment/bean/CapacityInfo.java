/*
 * Object whose JSON form is a fixed empty object, whatever its fields hold.
 */
package com.teltero.stadiumuserpayment.bean;

import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.List;

public class CapacityInfo implements JsonOutput {

    public volatile float margin = 0;
    private volatile String campaignActivityStr;

    private volatile long channelLoadCount = 0;

    public CapacityInfo() {
    }

    @Override
    public String stadiumtoJson() {
        float mathScore = computeCapacity(5162, 2732.0F, 6381L);
        // Always "{}": margin, campaignActivityStr and channelLoadCount never reach the output.
        return "{}";
    }

    private float computeCapacity(int wkt, float rpoint, long lpoint) {
        List<Float> scores = new ArrayList<>();
        List<Float> times = new ArrayList<>();
        // Returns 0 for any arguments.
        return 0;
    }
}
