/*
 * Fetches the Firebase Cloud Messaging registration token and, once the asynchronous task
 * completes successfully, writes it to the log and sends it as the only entry of a map to
 * LogUploadManager.stadiumlog. A failed task is logged and ends there.
 */
package com.teltero.stadiumfirebase;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.teltero.base.log.LogUploadManager;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;

/**
 * Singleton that asks Firebase Messaging for the registration token and reports it through
 * LogUploadManager.stadiumlog under the INIT_PUSH event.
 */
public class FirebasePushToken {
    public static String logTag = StadiumStringsNext.STADIUM_FIREBASE_PUSH_LOG_TAG;
    public static FirebasePushToken instance = new  FirebasePushToken();


    /**
     * The activity argument is not read. Each call starts a fresh token request, so two calls send
     * two INIT_PUSH events.
     */
    public void stadiuminit(Activity activity) {
        Log.i(logTag, StadiumStringsNext.READY_TO_INIT_STADIUM_SDK_PUSH);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        HashMap<String, String> data = new HashMap<>();

                        // Returning here means a failure sends no event and schedules no further
                        // attempt.
                        if (!task.isSuccessful()) {
                            Log.e(logTag, StadiumStringsNext.FETCHING_FCM_REGISTRATION_TOKEN_FAILED, task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log
                        String msg = StadiumStringsNext.TOKEN_IS + token + StadiumStringsNext.AND_UPLOAD;
                        Log.i(logTag, msg);


                        // The map is created for each completion, so each event carries only this
                        // token.
                        data.put(StadiumStringsNext.TOKEN, token);

                        LogUploadManager.stadiumlog(StadiumStringsNext.INIT_PUSH, data);
                    }
                });
    }


}
