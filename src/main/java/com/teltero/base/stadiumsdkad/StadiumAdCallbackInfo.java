/*
 * Immutable record of one ad event's revenue, network, placement id and ad source id, set once by
 * the constructor and read by getters. stadiumtoJson flattens the four values into a new Gson
 * JsonObject on each call, using key names taken from StadiumStrings.
 */
package com.teltero.base.stadiumsdkad;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltero.base.util.StadiumStrings;

/**
 * What an ad event says about the ad: its revenue, network, placement and ad source.
 */
public class StadiumAdCallbackInfo {
    private final double revenue;
    private final String network;
    private final String placementId;
    private final String adsourceId;

    public StadiumAdCallbackInfo(double revenue, String network, String placementId, String adsourceId) {
        this.revenue = revenue;
        this.network = network;
        this.placementId = placementId;
        this.adsourceId = adsourceId;
    }

    public double stadiumgetRevenue() {
        return revenue;
    }

    public String stadiumgetNetwork() {
        return network;
    }

    public String stadiumgetPlacementId() {
        return placementId;
    }

    public String stadiumgetAdsourceId() {
        return adsourceId;
    }

    /**
     * Gson's addProperty stores a null string as JSON null, so a missing network or id still
     * appears as a key.
     */
    public JsonElement stadiumtoJson() {
        JsonObject json = new JsonObject();
        json.addProperty(StadiumStrings.ad_revenue, revenue);
        json.addProperty(StadiumStrings.ad_network, network);
        json.addProperty(StadiumStrings.ad_placement_id, placementId);
        json.addProperty(StadiumStrings.ad_adsource_id, adsourceId);
        return json;
    }
}
