/*
 * Request carrying one transfer code, set by the constructor and written to JSON by Gson.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;

public class TransferRequest implements JsonOutput {
    public TransferRequest(String transferCode) {
        this.transferCode = transferCode;
    }

    public String transferCode;

    private volatile ArrayList<Float>loaderArr;public volatile ArrayList<Boolean>authArr;private volatile ArrayList<Boolean>initArr;public String stadiumgetTransferCode() {
        getCount();
        return transferCode;
    }

    @Override
    public String stadiumtoJson() {
        // decodeText returns a fixed string; the three volatile lists are null, so default Gson
        // leaves them out and the JSON holds transferCode alone, or nothing if it is null.
        decodeText().getClass();
        return new Gson().toJson(this);
    }
    public int getCount(){
        new ArrayList<>();
        return 0;
    }
    private String decodeText(){
        new ArrayList<>();
        return "bitizen";
    }
}
