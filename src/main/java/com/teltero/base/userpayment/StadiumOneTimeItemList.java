/*
 * Collects StadiumOneTimeItem entries in insertion order and renders the whole object as JSON
 * through Gson.
 */
package com.teltero.base.userpayment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StadiumOneTimeItemList {
    public List<StadiumOneTimeItem> items = new ArrayList<>();

    public void stadiumaddItem(StadiumOneTimeItem item) {
        items.add(item);
    }

    @Override
    public String toString() {
        // A new Gson is built on each call; the output looks like {"items":[...]}, and null fields
        // inside items are left out.
        return new Gson().toJson(this);
    }
}
