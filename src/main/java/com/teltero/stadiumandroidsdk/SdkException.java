/*
 * A checked, message-only exception that ApkChannelReader catches and turns into null.
 */
package com.teltero.stadiumandroidsdk;

public class SdkException extends Exception {
    public SdkException(String name) {
        super(name);
    }
}
