package com.teltero.base.userpayment;

/**
 * A bought one-time (unconsumable) item: the shop item id, the Play product id and the purchase
 * time.
 */
public class StadiumOneTimeItem {
    public String itemId;
    public String productId;
    public long purchaseTime;

    public StadiumOneTimeItem(String itemId, String productId, long purchaseTime) {
        this.itemId = itemId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
    }
}
