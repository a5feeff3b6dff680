/*
 * Keeps one process-wide LogUploader in a static field and forwards uid and event calls to it.
 * Until stadiumsetUploader runs, uid calls are ignored.
 */
package com.teltero.base.log;

import java.util.HashMap;
import java.util.Map;

/**
 * 包内部的上传实现，可通过实现{@link LogUploader}来接入具体的上传
 */
public class LogUploadManager {

    public volatile double scriptRequestDefaultsPadding = 0.0f;
    private volatile String extraSafe_str;
    public volatile HashMap<String, Float> firstOutputDictionary;
    public static LogUploader instance;

    public static void stadiumsetUploader(LogUploader uploader) {
        LogUploadManager.instance = uploader;
    }


    public static void stadiumsetUid(String uid) {
        if (instance != null) {
            instance.setUid(uid);
        }
    }


    /**
     * Returns the uploader's own result, or false when no uploader is set, so false alone does not
     * tell the two cases apart.
     */
    public static boolean stadiumlog(String event, Map<String, String> values) {
        if (instance != null) {
            return instance.log(event, values);
        }
        return false;
    }

}
