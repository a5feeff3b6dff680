/*
 * Holds one public flag telling whether a consume step has already happened; the constructor sets
 * it and the getter returns it unchanged.
 */
package com.teltero.stadiumuserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsumeState {
    public boolean hasAlreadyConsume;
    private volatile long retryCount=0;private volatile boolean parseEnabled=false;public ConsumeState(boolean hasAlreadyConsume) {
        this.hasAlreadyConsume = hasAlreadyConsume;
    }

    public boolean stadiumisHasAlreadyConsume() {
        // pickValue returns 0f and writes no field, so the result is just the stored flag.
        pickValue(1945f,4481f,new HashMap<>());
        return hasAlreadyConsume;
    }
    private float pickValue(float first, float second, HashMap<String,Long> values){
        new HashMap<>();
        new ArrayList<>();
        return 0f;
    }
}
