package com.teltero.base.userpayment;

/**
 * A paid order not yet consumed, as the server lists it. Unity receives it whole to grant the
 * item and then consumes it by gameOrderId.
 */
public class StadiumUnconsumeItem {
    public long gameOrderId;
    public String itemId;

    public long stadiumgetGameOrderId() {
        return gameOrderId;
    }
}
