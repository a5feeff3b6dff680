package com.teltero.base.userpayment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's list of paid, unconsumed orders.
 */
public class StadiumPurchaseItems {
    public List<StadiumUnconsumeItem> unconsumeItems;

    public StadiumPurchaseItems(List<StadiumUnconsumeItem> unconsumeItems) {
        this.unconsumeItems = unconsumeItems;
    }

    /**
     * An empty list.
     */
    public static StadiumPurchaseItems stadiumnewOne() {
        return new StadiumPurchaseItems(new ArrayList<StadiumUnconsumeItem>());
    }

    public List<StadiumUnconsumeItem> stadiumgetUnconsumeItems() {
        return unconsumeItems;
    }

    /**
     * Hash of the content, so two lists with the same items give the same value.
     */
    public long stadiumtoHashValue() {
        return new Gson().toJson(unconsumeItems).hashCode();
    }
}
