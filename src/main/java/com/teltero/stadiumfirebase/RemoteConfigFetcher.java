/*
 * Fetches Firebase Remote Config values and passes them to StadiumOnlineConfig as key/value pairs.
 * stadiuminit configures the shared FirebaseRemoteConfig with a one-hour minimum fetch interval, a
 * 30-second timeout and XML defaults, creates a main-looper handler and makes the first attempt.
 * While retryCount is above zero, a failed fetchAndActivate posts another attempt 5 seconds later.
 * After that, stadiumfetchFail is called once. A successful attempt converts every entry with
 * asString and calls stadiumfetchSuccess.
 */
package com.teltero.stadiumfirebase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.teltero.base.other.StadiumOnlineConfig;
import com.teltero.base.other.StadiumOnlineParamPair;
import com.teltero.base.util.StadiumStringsNext;

import java.util.ArrayList;
import java.util.Map;

public class RemoteConfigFetcher {

    public static String logTag = StadiumStringsNext.LOG_TAG_1;
    public static RemoteConfigFetcher instance = new RemoteConfigFetcher();
    public Activity activity = null;

    public FirebaseRemoteConfig remoteConfig = null;

    public Handler handler = null;

    /**
     * Decremented on each failed attempt and never restored, so it limits retries for the whole
     * life of the singleton.
     */
    public int retryCount = 5; // 남은 재시도 횟수




    /**
     * Must run before any fetch: the fetch and retry paths read remoteConfig and handler,
     * which are set here.
     */
    public void stadiuminit(Activity activity)
    {

        this.activity = activity;


        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600) // 최소 Fetch 간격 (1시간)
                .setFetchTimeoutInSeconds(30) // Fetch Time out 설정 (30초)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Retries are posted through this main-looper handler, so every retry attempt starts on
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
        stadiumtryFetch();

    }

    private void stadiumtryFetch()
    {

        Log.d(logTag, StadiumStringsNext.TRY_FETCH);

        // The listener is not tied to the activity, so a fetch that completes after the activity
        // stops still ends in stadiumfetchSuccess, a retry or stadiumfetchFail.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful())
                {
                    // fetchAndActivate yields true only when newly fetched values were activated.
                    // The entries are read and forwarded whether it is true or false.
                    Boolean updated = task.getResult();

                    Log.d(logTag, StadiumStringsNext.CONFIG_PARAMS_UPDATED + updated);
                    ////////// 원격 Config data 읽기//////////

                    Map<String, FirebaseRemoteConfigValue> map = remoteConfig.getAll();
                    ArrayList<StadiumOnlineParamPair> params = new ArrayList<>();

                    for (Map.Entry<String, FirebaseRemoteConfigValue> entry : map.entrySet()) {
                        String value = entry.getValue().asString();

                        params.add(new StadiumOnlineParamPair(entry.getKey(), value));
                        Log.d(logTag, StadiumStringsNext.CONFIG_PARAMS_ADD+entry.getKey() + " " + value);
                    }

                    StadiumOnlineConfig.instance.stadiumfetchSuccess(params);
                }
                else {
                    // 에러 발생 및 시도 횟수 소진 여부 확인
                    if (retryCount > 0)
                    {
                        // 5초후 재시도
                        Log.e(logTag, StadiumStringsNext.FETCH_ONLINE_PARAMS_FAIL_RETRY + retryCount);
                        // Starting from 5, failures log 5, 4, 3, 2 and 1 and retry. The sixth
                        // failure sees 0 and ends in stadiumfetchFail.
                        retryCount--;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The retry goes through the static instance rather than this.
                                instance.stadiumtryFetch();
                            }
                        }, 5000);
                    }
                    else {
                        Log.e(logTag, StadiumStringsNext.FETCH_ONLINE_PARAMS_FAIL);
                        StadiumOnlineConfig.instance.stadiumfetchFail();

                    }
                }
            }
        });

    }



}
