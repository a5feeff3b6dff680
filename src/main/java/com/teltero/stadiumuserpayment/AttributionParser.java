package com.teltero.stadiumuserpayment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.stadiumuserpayment.bean.OrderRecord;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.util.ArrayList;

/**
 * Maps a response element to OrderRecord with a new Gson rather than the shared one. The
 * manager argument is not stored.
 */
public class AttributionParser implements ResponseParser {
    @Override
    public Object parse(JsonElement o) {
        ArrayList<Float> logInHandlerData = new ArrayList<>();
        ArrayList<Float> lBonusId = new ArrayList<>();
        OrderRecord ai = new Gson().fromJson(o, OrderRecord.class);
        return ai;
    }

    public AttributionParser(final GooglePayManager googlePayManager) {
    }
}
