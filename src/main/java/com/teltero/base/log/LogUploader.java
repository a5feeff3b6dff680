/*
 * Pluggable backend that receives the user id and each event with its fields.
 */
package com.teltero.base.log;

import java.util.Map;

public interface LogUploader {
    void setUid(String uid);

    boolean log(String event, Map<String, String> values);
}
