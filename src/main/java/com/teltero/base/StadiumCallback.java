/*
 * Reports whether an operation succeeded, with an accompanying message.
 */
package com.teltero.base;

public interface StadiumCallback {

    void callback(boolean success, String message);
}
