package com.teltero.stadiumuserpayment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.stadiumuserpayment.bean.OrderRecord;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.util.ArrayList;
import java.util.List;

public class AttributionParser2 implements ResponseParser {

    /**
     * Maps the JSON onto OrderRecord with a fresh Gson; fields absent from the JSON keep
     * their defaults.
     */
    @Override
    public Object parse(JsonElement jsonElement) {
        List<Long> filterResult2 = new ArrayList<>();
        Gson gson = new Gson();
        OrderRecord res = gson.fromJson(jsonElement, OrderRecord.class);
        return res;
    }

    /**
     * The manager argument is not kept.
     */
    public AttributionParser2(GooglePayManager manager) {
    }
}
