package com.teltero.stadiumuserpayment.inter;

import com.google.gson.JsonElement;

/**
 * Turns the data element of a successful server answer into its result object.
 */
public interface ResponseParser<T> {
    T parse(JsonElement element);
}
