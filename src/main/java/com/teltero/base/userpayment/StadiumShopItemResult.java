package com.teltero.base.userpayment;

import java.util.List;

/**
 * The shop list: the data of the shop items call, the cached copy in prefs and the one in the
 * purchase configuration all have this shape.
 */
public class StadiumShopItemResult {
    public List<StadiumShopItem> items;

    public StadiumShopItemResult(List<StadiumShopItem> items) {
        this.items = items;
    }

    public List<StadiumShopItem> stadiumgetItems() {
        return items;
    }
}
