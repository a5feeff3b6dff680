package com.teltero.base.userpayment;

/**
 * One subscription as the server's subscription query lists it: the Play order id it was bought
 * under, its shop item and when it expires.
 */
public class StadiumSubscriptionItem {
    public String originalTransactionId;
    public String itemId;
    public long expireTime;
}
