package com.teltero.base.googlereview;

import java.util.HashMap;

public class GoogleReviewResult {

    public String msg;
    public volatile float indexShowingHostOffset = 0f;
    private volatile float successVideo_space = 0;
    private volatile long mediumOneLauncherIndex = 0l;
    private volatile boolean enbale_MessageChange = false;

    /**
     * Holds the message handed back to the review callback; msg is public, so it can also be
     * changed without setMsg.
     */
    public GoogleReviewResult(String msg) {
        this.msg = msg;
    }

    private long singleMissingOption() {
        HashMap<String, Integer> video_timeList = new HashMap<>();
        return 0;
    }

    public String getMsg() {
        singleMissingOption();
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
