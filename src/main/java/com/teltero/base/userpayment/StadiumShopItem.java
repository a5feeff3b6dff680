/*
 * A plain holder for one shop entry: the constructor stores eight values as given, each getter
 * returns its field, and the three stadiumis checks compare itemType with a StadiumStrings
 * constant.
 */
package com.teltero.base.userpayment;

import com.teltero.base.util.StadiumStrings;

import java.util.Map;

/**
 * One shop item as the server's shop list gives it. methodItemMap maps a payment method (e.g.
 * StadiumStrings.GOOGLE) to that method's product id.
 */
public class StadiumShopItem {
    public String itemId;
    public String itemType;
    public String price;
    public String currency;
    public String formattedPrice;
    public double doublePrice;
    public String usdPrice;
    public Map<String, String> methodItemMap;

    public StadiumShopItem(String itemId, String itemType, String price, String currency, String formattedPrice,
                           double doublePrice, String usdPrice, Map<String, String> methodItemMap) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.price = price;
        this.currency = currency;
        this.formattedPrice = formattedPrice;
        this.doublePrice = doublePrice;
        this.usdPrice = usdPrice;
        this.methodItemMap = methodItemMap;
    }

    public String stadiumgetItemId() {
        return itemId;
    }

    public String stadiumgetItemType() {
        return itemType;
    }

    public String stadiumgetPrice() {
        return price;
    }

    public String stadiumgetCurrency() {
        return currency;
    }

    public String stadiumgetFormattedPrice() {
        return formattedPrice;
    }

    public double stadiumgetDoublePrice() {
        return doublePrice;
    }

    public String stadiumgetUsdPrice() {
        return usdPrice;
    }

    /**
     * Returns the stored map itself, so changes made through the result are seen by this item.
     */
    public Map<String, String> stadiumgetMethodItemMap() {
        return methodItemMap;
    }

    /**
     * Calling equals on the constant means a null itemType gives false instead of throwing. A type
     * that matches none of the three constants makes all three checks false.
     */
    public boolean stadiumisConsume() {
        return StadiumStrings.CONSUME.equals(itemType);
    }

    public boolean stadiumisUnconsume() {
        return StadiumStrings.UNCONSUME.equals(itemType);
    }

    public boolean stadiumisSubscription() {
        return StadiumStrings.SUBSCRIPTION.equals(itemType);
    }
}
