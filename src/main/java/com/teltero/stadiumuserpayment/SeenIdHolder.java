/*
 * Process-wide mutable set of long IDs, held in one static field.
 */
package com.teltero.stadiumuserpayment;

import java.util.HashSet;
import java.util.Set;

public class SeenIdHolder {
    public static Set<Long> ids = new HashSet<>();
}
