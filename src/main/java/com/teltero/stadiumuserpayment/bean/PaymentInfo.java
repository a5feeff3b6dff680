/*
 * Holder for a game order id, payment method and action info map, set once in the constructor. It
 * has no JSON method; each getter with a helper runs one that returns a fixed value, then hands
 * back the stored field.
 */
package com.teltero.stadiumuserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaymentInfo {
    public long gameOrderId;
    public String paymentMethod;
    public Map<String, String> actionInfo;

    /**
     * actionInfo is kept by reference, so the caller's map and this object share any later
     * changes.
     */
    private volatile HashMap<String,Long> actionCache;public volatile String invocationString;private volatile long consumeIndex=0;private volatile float adsSpace=0;public PaymentInfo(long gameOrderId, String paymentMethod, Map<String, String> actionInfo) {
        this.gameOrderId = gameOrderId;
        this.paymentMethod = paymentMethod;
        this.actionInfo = actionInfo;
    }

    public long stadiumgetGameOrderId() {
        launchSubscription(5541,5147f);
        return gameOrderId;
    }

    public String stadiumgetPaymentMethod() {
        return paymentMethod;
    }

    public Map<String, String> stadiumgetActionInfo() {
        encodeOrder("pkcs",9600L,7671L).getClass();
        return actionInfo;
    }
    private String encodeOrder(String text, long first, long second){
        new ArrayList<>();
        return "truncated";
    }
    private long launchSubscription(int count, float amount){
        new ArrayList<>();
        return 0L;
    }
}
