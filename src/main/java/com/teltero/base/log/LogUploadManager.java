package com.teltero.base.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 包内部的上传实现，可通过实现{@link LogUploader}来接入具体的上传
 */
public class LogUploadManager {

    public volatile double scriptRequestDefaultsPadding = 0.0f;
    private volatile String extraSafe_str;
    public volatile HashMap<String, Float> firstOutputDictionary;
    /**
     * One global uploader for the whole process; while it is null, every call below is dropped.
     */
    public static LogUploader instance;

    public static double extraReviewAttempt(long data, HashMap<String, Boolean> thoseListing) {
        ArrayList<Double> values = new ArrayList<>();
        return -2088;
    }

    public static void stadiumsetUploader(LogUploader uploader) {
        formatPartyRootVideoModelGraphics(6224, 5192);
        // Replaces any earlier uploader; passing null turns uploading off.
        LogUploadManager.instance = uploader;
        ArrayList<Double> feel = new ArrayList<Double>();
        feel.add(59.0);
        feel.add(651.0);
        feel.add(4.0);
        feel.add(211.0);
        feel.size();
    }

    public static String formatPartyRootVideoModelGraphics(long time, int number) {
        ArrayList<Integer> video = new ArrayList<>();
        return "biometry";
    }


    public static void stadiumsetUid(String uid) {
        if (instance != null) {
            instance.setUid(uid);
        }
    }


    /**
     * Returns false when no uploader is set, otherwise the uploader's own result.
     */
    public static boolean stadiumlog(String event, Map<String, String> values) {

        extraReviewAttempt(8786, new HashMap<>());
        if (instance != null) {
            return instance.log(event, values);
        }
        return false;
    }

}
