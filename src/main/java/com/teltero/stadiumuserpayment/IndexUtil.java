/*
 * Wraps an index into a range at least as large as base.
 */
package com.teltero.stadiumuserpayment;

import java.util.ArrayList;

public final class IndexUtil {

    public static int modIndex(ArrayList list, int base, int original) {

        // Example: list size 3, base 5, original 12 gives 12 % 5 = 2; a negative original stays
        // negative, and a bound of zero throws ArithmeticException.
        int bound = Math.max(base, list.size());
        return original % bound;
    }
}
