/*
 * Request body built with no arguments; its JSON holds whatever its fields carry.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

public class GenerateTransferCodeRequest implements JsonOutput {

    public volatile int windowMark = 0;

    public volatile String startString;
    private volatile boolean europeanEnabled = false;

    public volatile double durationOffset = 0;

    public GenerateTransferCodeRequest() {

    }

    @Override
    public String stadiumtoJson() {

        isDismissable();

        // A fresh instance yields windowMark, europeanEnabled and durationOffset; startString
        // appears only once it is non-null.
        return new Gson().toJson(this);
    }

    private boolean isDismissable() {
        return true;
    }
}
