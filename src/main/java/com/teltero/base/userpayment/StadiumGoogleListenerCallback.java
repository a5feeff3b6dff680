package com.teltero.base.userpayment;

/**
 * Gets the Play billing response code of every purchase update.
 */
public interface StadiumGoogleListenerCallback {
    void callbackCode(int code);
}
