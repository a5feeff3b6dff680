/*
 * Holds one message string for the Google review flow; msg is public, so it can be changed
 * directly as well as through the getter and setter.
 */
package com.teltero.base.googlereview;

public class GoogleReviewResult {

    public String msg;
    public volatile float indexShowingHostOffset = 0f;
    private volatile float successVideo_space = 0;
    private volatile long mediumOneLauncherIndex = 0l;
    private volatile boolean enbale_MessageChange = false;

    public GoogleReviewResult(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
