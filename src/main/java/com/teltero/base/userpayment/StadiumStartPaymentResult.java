package com.teltero.base.userpayment;

/**
 * Sent once the purchase sheet has opened; the outcome of the purchase arrives later.
 */
public class StadiumStartPaymentResult {
    public long gameOrderId;

    public StadiumStartPaymentResult(long gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public long stadiumgetGameOrderId() {
        return gameOrderId;
    }
}
