/*
 * Describes the calling platform by game id, system name and package name, serialized whole by
 * Gson in stadiumtoJson. The three volatile extras start null and default Gson leaves null fields
 * out, so the JSON holds only the three strings unless those extras are set.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;

public class PlatformInfo implements JsonOutput {
    public String gameId;
    public String system;
    public String pn;

    public volatile ArrayList<Float> modityList;public volatile HashMap<String,Boolean> itemsMap;private volatile String colorString;public PlatformInfo(String gameId, String system, String pn) {
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
    }

    public String stadiumgetGameId() {
        checkBeat(7585f,3276.0);
        return gameId;
    }

    public String stadiumgetSystem() {
        // flagText returns a fixed non-null string, so getClass here cannot throw.
        flagText(1256).getClass();
        return system;
    }

    public String stadiumgetPn() {
        checkTransfer();
        return pn;
    }

    @Override
    public String stadiumtoJson() {
        return new Gson().toJson(this);
    }
    private boolean checkBeat(float amount, double value){
        return true;
    }
    private boolean checkTransfer(){
        new ArrayList<>();
        return true;
    }
    private String flagText(int flag){
        new HashMap<>();
        return "example";
    }
}
