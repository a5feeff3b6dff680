/*
 * Holds the subscription list; toString serializes the whole object with Gson, giving a
 * subscriptionItems array.
 */
package com.teltero.base.userpayment;

import com.google.gson.Gson;

import java.util.List;

public class StadiumSubscriptionData {
    public List<StadiumSubscriptionItem> subscriptionItems;

    public StadiumSubscriptionData(List<StadiumSubscriptionItem> subscriptionItems) {
        this.subscriptionItems = subscriptionItems;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
