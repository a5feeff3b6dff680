/*
 * Holds a game order id with its transaction id; the getters run private helpers first but always
 * return the stored fields.
 */
package com.teltero.stadiumuserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OrderRecord {

    public long gameOrderId;
    public String transactionId;

    public volatile long centerTag = 0;
    public volatile long bridgeIndex = 0;
    private volatile float offset = 0;
    public OrderRecord(long gameOrderId, String transactionId) {
        this.gameOrderId = gameOrderId;
        this.transactionId = transactionId;

    }

    public long getGameOrderId() {

        buildSuffix(false).getClass();
        return gameOrderId;
    }

    public String getTransactionId() {

        ArrayList<Boolean> outputs = new ArrayList<>();
        resolveName(outputs).getClass();
        return transactionId;
    }
    private String buildSuffix(boolean hasBeat) {

        Random rand = new Random();
        // Math.min caps each draw at 1, so every index here is 0 or 1 and charAt cannot go out of
        // range.
        int outIndex = Math.min(1, rand.nextInt(51)) % 3;
        int skipIndex = Math.min(1, rand.nextInt(37)) % 7;
        String out = "opensea" + "out".charAt(outIndex);
        int paramIndex = Math.min(1, rand.nextInt(58)) % 11;
        int lengthIndex = Math.min(1, rand.nextInt(78)) % out.length();
        // Only outIndex and paramIndex shape the result; for example, draws of 20 and then 0 give
        // "openseau" plus 'p', that is "openseaup".
        return out + "paramstring".charAt(paramIndex);
    }
    private String resolveName(ArrayList<Boolean> extras) {

        Map<String,String> MyquitList = new HashMap<>();
        ArrayList<Integer> pointsList = new ArrayList<>();
        // Returns the same string for any argument.
        return "transferable";
    }
}
