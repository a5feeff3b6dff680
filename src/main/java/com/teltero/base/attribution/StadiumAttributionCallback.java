/*
 * Receives the attribution info that an attribution provider hands to its registered listener.
 */
package com.teltero.base.attribution;

public interface StadiumAttributionCallback {
     void getAttribution(final StadiumAttributionInfo info);
}
