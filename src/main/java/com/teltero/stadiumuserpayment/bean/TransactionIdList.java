/*
 * Wraps a list of original transaction ids for a request and serializes it with Gson.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.List;

public class TransactionIdList implements JsonOutput {

    /**
     * Held as passed in; Gson writes it as a JSON array, or leaves it out when it is null.
     */
    public List<String> originalTransactionIds;
    public volatile long queryCount = 0;

    public volatile int loadingTag = 0;
    private volatile ArrayList<String> summaryList;
    public TransactionIdList(List<String> originalTransactionIds) {
        this.originalTransactionIds = originalTransactionIds;

    }

    public List<String> stadiumgetOriginalTransactionIds() {
        resolveCount(4007);

        return originalTransactionIds;
    }

    @Override
    public String stadiumtoJson() {
        // The output also holds queryCount and loadingTag, and summaryList once it is non-null.
        return new Gson().toJson(this);
    }

    public long resolveCount(long outdated) {
        List<Integer> queryList = new ArrayList<>();
        List<String> settings = new ArrayList<>();
        // Returns 0 for any argument; the getter returns the list regardless.
        return 0;
    }
}
