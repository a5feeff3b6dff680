/*
 * Immutable holder of two values with null-aware equality and a matching hash code.
 */
package com.teltero.stadiumandroidsdk;

public final class Pair<A, B> {
    public final A first;

    public final B second;

    public Pair(A   a, B   b) {
        first = a;
        second = b;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // The exact class is compared rather than using instanceof; since Pair is final, this only
        // rejects objects of other types.
        if (this.getClass() != that.getClass()) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) that;
        // Two null fields count as equal; otherwise the field's own equals decides.
        if (first == null) {
            if (pair.first != null) {
                return false;
            }
        } else if (!first.equals(pair.first)) {
            return false;
        }
        if (second == null) {
            if (pair.second != null) {
                return false;
            }
        } else if (!second.equals(pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With first hashing to 2 and second null, the result is 31 * (31 * 1 + 2) + 0 = 1023.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }
}
