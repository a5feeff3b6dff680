/*
 * Holds a float list, a string-to-double map and a padding value, all left at their defaults by
 * the no-argument constructor.
 */
package com.teltero.stadiumuserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class RoleLoginResult {
    private volatile ArrayList<Float> floatList;

    private volatile HashMap<String,Double> stylePlayerMap;

    public volatile double padding = 0;

    public RoleLoginResult() {

    }
}
