package com.teltero.stadiumandroidsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.teltero.base.log.LogEvents;
import com.teltero.base.log.LogUploadManager;
import com.teltero.base.util.StadiumStrings;

import java.util.HashMap;

/**
 * Foreground heartbeat, observing the process lifecycle. While the app is in the foreground it
 * logs NATIVE_HEARTBEAT every minute with the seconds passed since the last beat; when the app
 * goes to the background it logs HEARTBEAT with the seconds spent in the foreground and stops
 * until the next start. resume() may be called again (and from any thread): it does nothing while
 * the heartbeat already runs.
 */
public class Heartbeat implements DefaultLifecycleObserver {
    public static class Holder {
        public static final Heartbeat instance = new Heartbeat();
    }

    private static final long INTERVAL_MS = 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running = false;
    private long startTime = 0;
    private long lastBeat = 0;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            long passed;
            synchronized (Heartbeat.this) {
                if (!running) {
                    return;
                }
                passed = (now - lastBeat) / 1000;
                lastBeat = now;
                handler.postDelayed(this, INTERVAL_MS);
            }
            Log.d(StadiumAndroidSDK.logTag, String.format(StadiumStrings.heartbeat_duration, passed, (now - startTime) / 1000));
            log(LogEvents.stadiumNATIVE_HEARTBEAT, passed);
        }
    };

    public synchronized void resume() {
        if (running) {
            return;
        }
        running = true;
        startTime = lastBeat = SystemClock.elapsedRealtime();
        Log.d(StadiumAndroidSDK.logTag, String.format(StadiumStrings.heartbeat_on_restart, INTERVAL_MS / 1000));
        handler.postDelayed(beat, INTERVAL_MS);
    }

    public void pause() {
        long passed;
        long next;
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            handler.removeCallbacks(beat);
            long now = SystemClock.elapsedRealtime();
            passed = (now - startTime) / 1000;
            next = (INTERVAL_MS - (now - lastBeat)) / 1000;
        }
        Log.d(StadiumAndroidSDK.logTag, String.format(StadiumStrings.heartbeat_on_stop, passed, next));
        log(LogEvents.stadiumHEARTBEAT, passed);
    }

    private static void log(String event, long passedSeconds) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StadiumStrings.pass_time, Long.toString(passedSeconds));
        LogUploadManager.stadiumlog(event, params);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        resume();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        pause();
    }
}
