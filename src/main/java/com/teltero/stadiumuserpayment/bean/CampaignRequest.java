/*
 * Request body for one game order id; ConsumeItemHandler builds one for each consume call and
 * sends its JSON form.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CampaignRequest implements JsonOutput {

    public long gameOrderId;

    public volatile boolean consumable = false;

    public volatile float padding = 0;

    private volatile String loadingString;

    public CampaignRequest(long gameOrderId) {
        this.gameOrderId = gameOrderId;

    }

    /**
     * Calls computeIndex before returning, which leaves gameOrderId unchanged.
     */
    public long getGameOrderId() {

        ArrayList<Integer> Messages = new ArrayList<>();
        HashMap<String,String> setupDetail = new HashMap<>();
        computeIndex(110, setupDetail, Messages);
        return gameOrderId;
    }

    private int computeIndex(long reach, HashMap<String,String> Frompath2, ArrayList<Integer> valuesList) {
        Map<String,String> extras = new HashMap<>();
        // Returns the same constant for any arguments.
        return 621770;
    }

    @Override
    public String stadiumtoJson() {
        // A new instance serializes as gameOrderId plus consumable false and padding 0;
        // loadingString stays out while it is null.
        return new Gson().toJson(this);
    }
}
