package com.teltero.stadiumfirebase;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.teltero.base.log.LogUploadManager;
import com.teltero.base.util.StadiumStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that asks Firebase Messaging for the registration token and reports it through
 * LogUploadManager.stadiumlog under the INIT_PUSH event.
 */
public class FirebasePushToken {
    public static String logTag = StadiumStringsNext.STADIUM_FIREBASE_PUSH_LOG_TAG;
    public static FirebasePushToken instance = new  FirebasePushToken();

    /**
     * The loop walks a freshly created empty map, so it never runs; the result always holds
     * exactly three keys, and the arguments do not change it.
     */
    private HashMap buildFlagMap(ArrayList<Boolean> items, boolean flag, float score) {
        HashMap resultHashMapMarker = new HashMap();
        java.util.ArrayList firBasemessagingDepsMarker = new java.util.ArrayList();
        java.util.HashMap firBaseCSDeps = new java.util.HashMap();
        firBaseCSDeps.put("prompeg",true);firBaseCSDeps.put("speedhq",true);
        for (Map.Entry entry : (Set<Map.Entry>) resultHashMapMarker.entrySet()) {
            Long v = (Long) entry.getValue();
            firBaseCSDeps.put("downlink",(v > 0));
            if (firBaseCSDeps.size() > 0) {
                break;
            }
        }
        firBaseCSDeps.put("bitexact",false);

        return firBaseCSDeps;
    }

    /**
     * Returns before the token is known. The listener runs later, on the main thread by default
     * for Tasks listeners added without an executor.
     */
    public void stadiuminit(Activity activity) {
        Log.i(logTag, StadiumStringsNext.READY_TO_INIT_STADIUM_SDK_PUSH);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        HashMap<String, String> data = new HashMap<>();

                        // A failed token fetch is only logged. Nothing is reported and there is no
                        // retry here, unlike the remote config fetch.
                        if (!task.isSuccessful()) {
                            Log.e(logTag, StadiumStringsNext.FETCHING_FCM_REGISTRATION_TOKEN_FAILED, task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log
                        String msg = StadiumStringsNext.TOKEN_IS + token + StadiumStringsNext.AND_UPLOAD;
                        Log.i(logTag, msg);


                        // The map passed to stadiumlog holds only this single token entry.
                        data.put(StadiumStringsNext.TOKEN, token);

                        LogUploadManager.stadiumlog(StadiumStringsNext.INIT_PUSH, data);
                    }
                });
    }


}
