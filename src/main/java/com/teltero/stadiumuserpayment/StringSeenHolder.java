/*
 * Process-wide mutable set of string keys, held in one static field.
 */
package com.teltero.stadiumuserpayment;

import java.util.HashSet;
import java.util.Set;

public class StringSeenHolder {
    public static Set<String> seenKeys = new HashSet<>();
}
